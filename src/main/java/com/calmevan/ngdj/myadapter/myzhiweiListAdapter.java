/*
 * Shows each zhiwei_Bean position in an item_myzhiwei_list_layout row: the name, a summary line
 * and a text3 button whose label depends on status. A tap on text3 passes the item to
 * zhiweiAdapterInterFace.onItemClick, and the listener decides what happens.
 */
package com.calmevan.ngdj.myadapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myInterFace.zhiweiAdapterInterFace;
import com.calmevan.ngdj.mybean.zhiwei_Bean;

import java.util.List;

public class myzhiweiListAdapter extends BaseQuickAdapter<zhiwei_Bean, BaseViewHolder> {

    /**
     * May be null; it is checked at tap time, not when binding.
     */
    zhiweiAdapterInterFace listener;

    public myzhiweiListAdapter(List<zhiwei_Bean> data, zhiweiAdapterInterFace listener) {
        super(R.layout.item_myzhiwei_list_layout, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, zhiwei_Bean item) {
        holder.setText(R.id.text1, item.getPositionName());
        // Builds "city · explains · min元——max元"; for example, city A, explains "1-3年", 3000 and
        // 5000 give "A · 1-3年 · 3000元——5000元".
        holder.setText(R.id.text2, new StringBuffer().append(item.getCityName())
                .append(" · ").append(item.getExplains()).append(" · ").append(item.getMinSalary() + "元")
                .append("——").append(item.getMaxSalary() + "元"));
        TextView text = holder.getView(R.id.text3);
        // Status 2 labels the button "关闭该职位" (close this position); every other status labels it
        // "开启该职位" (open this position).
        if (item.getStatus() == 2) {
            text.setText("关闭该职位");
        }else {
            text.setText("开启该职位");
        }
        // Always attached, so the tap does nothing when listener is null rather than leaving the
        // view unclickable.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(item);
                }
            }
        });
    }
}
