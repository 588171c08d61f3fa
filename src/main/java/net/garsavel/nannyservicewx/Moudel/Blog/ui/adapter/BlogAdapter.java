/*
 * Binds blog posts to RecyclerView rows, each showing author, time, hits, content, a row of post
 * images and an action link. onBindViewHolder splits the post's comma-joined image names into the
 * shared imglist field. The holder's addGroupImage then reads that field to build one image view
 * per entry. Rows whose member matches the stored user name get a delete action and the stored
 * user avatar, and other rows get a like action. Row clicks go through the adapter's onClick,
 * which reads the position stored as the row's tag and forwards it to the registered listener.
 */
package net.garsavel.nannyservicewx.Moudel.Blog.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Blog.bean.BlogBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.viewHolder> implements View.OnClickListener{
    private List<BlogBean.DataBean> list;
    private OnItemClickListener mOnItemClickListener =null;
    private Context context;
    /**
     * Holds the image names of the row being bound; it is overwritten on each bind and read by
     * addGroupImage during that same bind.
     */
    private String imglist[];
    private String picurl;
    private String fpicurl;
    public BlogAdapter(List<BlogBean.DataBean> list){this.list=list;}

    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is kept for building image views and showing dialogs. The delete dialog
        // casts it to Activity, so the parent's context must be an Activity.
        context = parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.blog_item_img,parent,false);
        // Every row view shares this adapter as its click listener, and onClick tells rows apart
        // by their tag.
        view.setOnClickListener(this);
        return new viewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        picurl = "https://files.example/uploads/face/" + SPUtils.get("SP_USERIMG_KEY", "");
        if(list.get(position).getImg() != null) {
            // The regex [,] splits on commas, so "a.jpg,b.jpg" gives two names and two image
            // views; split drops trailing empty entries.
            imglist = list.get(position).getImg().split("[,]");
            // imglist must be assigned before this call, because addGroupImage indexes it from 0
            // up to len; a null img builds no images.
            holder.addGroupImage(imglist.length);
        } else {
            holder.addGroupImage(0);
        }
        holder.textView.setText(list.get(position).getAuthor());
        holder.textView1.setText(list.get(position).getUptime());
        holder.textView2.setText(list.get(position).getHits());
        holder.textView4.setText(list.get(position).getContent());
        String username=SPUtils.get("SP_USERNAME_KEY","");
        // A null member never equals the stored name, so such rows take the like branch.
        if(username.equals(list.get(position).getMember())){
            holder.textView3.setText("删除");
            holder.textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SYSDiaLogUtils.showConfirmDialog((Activity) context, true, SYSDiaLogUtils.SYSConfirmType.Tip, "确认", "确定要删除此内容？", new SYSDiaLogUtils.ConfirmDialogListener() {
                        @Override
                        public void onClickButton(boolean isCancel, boolean isConfirm) {
                            if (isCancel) {
                                return;
                            }
                            if (isConfirm) {
                                // The confirm only shows a toast with the post id; the list and
                                // the server data are left unchanged.
                                Toast.makeText(context, list.get(position).getId()+":模拟已确认删除，数据未操作！"  , Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
            Picasso.get().load(picurl).placeholder(R.drawable.up).into(holder.imageView);
        }else
        {
            holder.textView3.setText("赞");
            holder.textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, list.get(position).getId()+"模拟已赞，数据未操作！", Toast.LENGTH_SHORT).show();
                }
            });
            Picasso.get().load(fpicurl).placeholder(R.drawable.up).into(holder.imageView);
        }

        // The tag stores the bound position for onClick to read back, and it is reset on each bind
        // so a recycled view reports its new position.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if(mOnItemClickListener!=null) {
            // Clicks are ignored until setOnItemClickListener has supplied a listener.
            mOnItemClickListener.onIteamClick(view, (int) view.getTag());
        }
    }

    class viewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        private TextView textView1;
        private TextView textView2;
        private TextView textView3;
        private TextView textView4;
        private ImageView imageView;
        private void addGroupImage(int len) {
            LinearLayout group = (LinearLayout) itemView.findViewById(R.id.blog_imgs);
            // Removing the old children first keeps a recycled row from showing the previous
            // post's images.
            group.removeAllViews();
            for (int i = 0; i <len; i++) {
                ImageView imageView = new ImageView(context);
                // LayoutParams sizes are in pixels, so each image is 300 by 300 px regardless of
                // screen density.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(300, 300);
                imageView.setLayoutParams(params);
                String imgurl="https://files.example/uploads/images/"+imglist[i];
                Picasso.get().load(imgurl).placeholder(R.drawable.pic).into(imageView);
                group.addView(imageView);
            }
        }
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            textView=(TextView)itemView.findViewById(R.id.blog_user);
            textView1=(TextView)itemView.findViewById(R.id.blog_time);
            textView2=(TextView)itemView.findViewById(R.id.blog_hits);
            textView3=(TextView)itemView.findViewById(R.id.blog_act);
            textView4=(TextView)itemView.findViewById(R.id.blog_content);
            imageView=(ImageView) itemView.findViewById(R.id.blog_user_img);

        }
    }
}
