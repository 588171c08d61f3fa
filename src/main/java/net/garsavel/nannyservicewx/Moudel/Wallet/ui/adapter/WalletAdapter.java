/*
 * Shows wallet entries in a RecyclerView, one row per MemberBean.DataBean, turning the stored
 * money value from fen into yuan and showing the integral beside it. The adapter holds the list it
 * is given, not a copy, so the owner must call a notify method after changing that list. Row
 * clicks go through the adapter itself: each row view carries its position as a tag, and onClick
 * hands that position to the registered OnItemClickListener.
 */
package net.garsavel.nannyservicewx.Moudel.Wallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.viewHolder> implements View.OnClickListener{

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is made.
     */
    private Context context;
    private List<MemberBean.DataBean> list;
    private OnItemClickListener mOnItemClickListener=null;

    public WalletAdapter(List<MemberBean.DataBean> list){
        this.list=list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.wx_my_wallet,parent,false);
        // The adapter is the click listener for every row; onClick reads the position tag that
        // onBindViewHolder sets.
        view.setOnClickListener(this);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Money is held in fen and divided by 100 to get yuan, e.g. 1250 becomes 12.5. divide has
        // no rounding mode here, which works because a quotient by 100 always has a finite decimal
        // form.
        BigDecimal fen=new BigDecimal(list.get(position).getMoney());
        BigDecimal hundred=new BigDecimal(100);
        BigDecimal yuan=fen.divide(hundred);
        holder.moneyView.setText(yuan.toString());
        holder.integralView.setText(list.get(position).getIntegral());
        // onClick reads this tag back; rebinding a recycled view overwrites it with the new
        // position.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener=onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (mOnItemClickListener!=null){
            mOnItemClickListener.onIteamClick(v,(int)v.getTag());
        }
    }

    /**
     * Caches the two text views that onBindViewHolder fills, looked up once per inflated row.
     */
    class viewHolder extends  RecyclerView.ViewHolder{

        private TextView moneyView;
        private TextView integralView;
        private ImageView imageView;
        private TextView extraView;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            moneyView=itemView.findViewById(R.id.money);
            integralView=itemView.findViewById(R.id.jifen);
        }
    }

}
