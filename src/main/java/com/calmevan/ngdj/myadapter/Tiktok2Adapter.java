/*
 * Supplies ViewPager pages for a list of caiyiBean videos, each showing a thumbnail frame, a
 * title, an author avatar and name, an icon chosen by isGive, and a comment count. Views removed
 * in destroyItem go into a pool that instantiateItem draws from, and each pooled view's ViewHolder
 * is recovered from the tag its constructor set. instantiateItem hands each video's address and
 * position to PreloadManager, and destroyItem withdraws that address. Taps on the icon, the
 * comment area and gl_line go to the caiyiAdapterInterFace given at construction, while the avatar
 * opens wodeshipin for the video's user.
 */
package com.calmevan.ngdj.myadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.qiye.wodeshipin;
import com.calmevan.ngdj.myInterFace.caiyiAdapterInterFace;
import com.calmevan.ngdj.mybean.caiyiBean;
import com.calmevan.ngdj.myview.TikTokView;
import com.calmevan.ngdj.util.GlideUtils;
import com.calmevan.ngdj.util.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

public class Tiktok2Adapter extends PagerAdapter {

    /**
     * Refreshed from the container on every instantiateItem and read by the avatar handler only
     * when it fires, so a click uses the most recently bound context.
     */
    private Context context;
    private List<caiyiBean> mVideoBeans;
    /**
     * Detached page views waiting for reuse; destroyItem fills it and instantiateItem takes from
     * the front.
     */
    private List<View> mViewPool = new ArrayList<>();
    caiyiAdapterInterFace listener;
    /**
     * When 1, pages hide the avatar and user name; it is read at bind time, so a change only
     * affects pages built afterwards.
     */
    public int type;

    public Tiktok2Adapter(List<caiyiBean> videoBeans, caiyiAdapterInterFace listener) {
        this.listener = listener;
        this.mVideoBeans = videoBeans;
    }

    /**
     * Never returns null: when no list is set, it creates an empty one, keeps it and returns it.
     */
    public List<caiyiBean> getVideoBeans() {
        if (mVideoBeans == null) {
            mVideoBeans = new ArrayList<>();
        }
        return mVideoBeans;
    }

    public void setVideoBeans(List<caiyiBean> videoBeans) {
        mVideoBeans = videoBeans;
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        context = container.getContext();
        View itemView = null;
        // A pooled view already carries its ViewHolder as its tag, so only a freshly inflated view
        // needs a new holder.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder holder = null;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_caiyi2_layout, container, false);
            holder = new ViewHolder(itemView);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        final caiyiBean item = mVideoBeans.get(position);

        PreloadManager.getInstance(context).addPreloadTask(item.getVideoAddress(), position);
        // Glide's frame option is given in microseconds, so the thumbnail is the frame 4 seconds
        // (4000000 µs) into the video, centre-cropped.
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions()
                        .frame(4000000L)
                        .centerCrop())
                .load(item.getVideoAddress())
                .into(holder.mThumb);


        holder.mtext.setText(item.getVideoTitle());
        GlideUtils.loaderCircle(item.getHeadImg(), holder.img1, R.drawable.ic_list_empty);
        holder.text1.setText(item.getUserName());
        if (item.isGive()) {
            holder.img2.setImageResource(R.mipmap.yishoucang);
        } else {
            holder.img2.setImageResource(R.mipmap.shoucang);
        }

        // Appending an empty string passes text, because TextView.setText(int) would treat the
        // count as a resource id.
        holder.text2.setText(item.getCommentResponseList().size() + "");
        if (listener != null) {
            holder.img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.dianZan(item);
                }
            });
            holder.pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.pingLun(item);
                }
            });
            holder.gl_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.guLi(item);
                }
            });
        }

        holder.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wodeshipin.launch(context, item.getUserId());
            }
        });

        // Both branches set visibility because a reused view otherwise keeps whatever the last
        // page it showed left behind.
        if (type == 1) {
            holder.img1.setVisibility(View.GONE);
            holder.text1.setVisibility(View.GONE);
        } else {
            holder.img1.setVisibility(View.VISIBLE);
            holder.text1.setVisibility(View.VISIBLE);
        }


        holder.mPosition = position;
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // The address to withdraw is looked up by position in the list as it stands now.
        caiyiBean video = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(video.getVideoAddress());
        mViewPool.add(itemView);
    }


    /**
     * Caches a page's child views; the constructor stores the holder as the view's tag, which is
     * how pooled views are rebound.
     */
    public static class ViewHolder {
        public FrameLayout mPlayerContainer;
        public TikTokView mTikTokView;
        public ImageView mThumb;
        public TextView mtext;
        public ImageView img1, img2;
        public TextView text1, text2;
        public LinearLayout pinglun, gl_line;

        public int mPosition;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            mtext = itemView.findViewById(R.id.mtext);
            img1 = itemView.findViewById(R.id.img1);
            img2 = itemView.findViewById(R.id.img2);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            pinglun = itemView.findViewById(R.id.pinglun);
            gl_line = itemView.findViewById(R.id.gl_line);
            itemView.setTag(this);
        }
    }
}
