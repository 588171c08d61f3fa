/*
 * Binds a list of MemberContactBean.DataBean rows to RecyclerView rows inflated from
 * wx_contact_item, showing each row's title, a status label, a formatted time and the recipient's
 * real name. The adapter itself is the click listener of every row it inflates. Binding stores the
 * row's position as the view's tag, and onClick reads that tag back and passes the view and
 * position to the listener set through setOnItemClickListener, when one is set.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberContactBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DateUtil;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.viewHolder> implements View.OnClickListener {
    /**
     * Assigned by reference from the constructor; getItemCount reads its size on each call, so
     * whoever changes the list must notify the adapter.
     */
    private List<MemberContactBean.DataBean> list;
    private Context context;
    private String picurl;
    /**
     * Label for the row being bound, taken from Config.CONTASTSTATUS by the status code in
     * onBindViewHolder.
     */
    private String css;
    private OnItemClickListener mOnItemClickListener = null;

    public ContactAdapter(List<MemberContactBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflating against parent with attachToRoot false lets the RecyclerView size the row from
        // its layout params and attach it itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.wx_contact_item, parent, false);
        // One listener instance serves every row; rows are told apart only by the position tag set
        // in onBindViewHolder.
        inflate.setOnClickListener(this);
        return new viewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        holder.textView.setText(list.get(position).getContacttitle());
        String contactstatus = list.get(position).getContactstatus();
        // A String switch throws NullPointerException if contactstatus is null. The code "1", for
        // example, selects Config.CONTASTSTATUS[1].
        switch (contactstatus) {
            case "0":
                css = Config.CONTASTSTATUS[0];
                break;
            case "1":
                css = Config.CONTASTSTATUS[1];
                break;
            case "2":
                css = Config.CONTASTSTATUS[2];
                break;
        }
        holder.textView1.setText(css);
        // The pattern argument is null here, where the other member adapters pass an explicit
        // pattern string.
        holder.textView2.setText(DateUtil.timeStamp2Date(list.get(position).getContacttime(),null));
        holder.textView3.setText(list.get(position).getTorealname());
        // Set on every bind because a recycled row can now stand at a different position from the
        // one it was created for.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast unboxes the Integer tag that onBindViewHolder stored on this row.
            mOnItemClickListener.onIteamClick(v, (int) v.getTag());
        }
    }

    /**
     * Looks up the row's TextViews once per inflated view, so each later bind reuses them without
     * searching again.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView imageView1;
        private TextView textView;
        private TextView textView1;
        private TextView textView2;
        private TextView textView3;

        public viewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.contacttitle);
            textView1 = (TextView) itemView.findViewById(R.id.contactstatus);
            textView2 = (TextView) itemView.findViewById(R.id.contacttime);
            textView3 = (TextView) itemView.findViewById(R.id.contactname);
        }
    }
}
