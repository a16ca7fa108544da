/*
 * Feeds a list widget with rows built from XzXsDate records. setDates replaces the adapter's own
 * list and notifies observers. getView reuses row views through a ViewHolder kept in the view tag.
 * It then fills in the name with an optional bracketed xsxh prefix, the phone text, a mark that
 * depends on a count field, an icon chosen by getXb, and a tap-to-dial handler on the phone area.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.Bean.XzXsDate;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;

public class XstxlAdapter extends BaseAdapter{
    private Context context ;
    private ArrayList<XzXsDate> dates ;
    LayoutInflater inflater ;

    /**
     * The context is used both for resources and to start the dial screen, so it has to outlive
     * the adapter's rows.
     */
    public XstxlAdapter(Context context){
        this.context=context ;
        dates = new ArrayList<XzXsDate>() ;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Copies the items into the adapter's own list rather than keeping the caller's list, so later
     * changes to the argument are not shown. A null argument throws at addAll after the old items
     * are already cleared.
     */
    public void setDates(ArrayList<XzXsDate> dates) {
        this.dates.clear();
        this.dates.addAll(dates);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id names a different record after setDates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder   = null;
        // A reused row already carries its holder in the tag, so only freshly inflated rows pay
        // for the view lookups.
        if(convertView != null){
            viewHolder = (ViewHolder) convertView.getTag();
        }else {
            // attachToRoot is false because the list adds the row itself, while parent still
            // supplies the layout params.
            convertView = inflater.inflate(R.layout.adapter_xstxl_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        final XzXsDate date = dates.get(position);

        //学号
        String xhPrefix="";
        // Example: xsxh "2015" and xm "abc" give "[2015]abc". A null or empty xsxh gives just the
        // name.
        if(date.getXsxh()!=null&&date.getXsxh().length()>0){
             xhPrefix = "["+date.getXsxh()+"]" ;
        }

        viewHolder.mAdapterXstxlTextXmxh.setText(xhPrefix+date.getXm());
        viewHolder.mAdapterXstxlTextDh.setText(date.getDh());


        //签到次数
        if(date.getQdcs()!=null&&date.getQdcs().length()>0&&Integer.parseInt(date.getQdcs())>0 ){
            // The mark shows only when getQdcs parses to a positive int, e.g. "3". "0", null or
            // empty hides it, and a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            viewHolder.mAdapterXstxlImageQian.setVisibility(View.VISIBLE);
        }else {
            // GONE must be set explicitly because a reused row may still show the mark from its
            // previous record.
            viewHolder.mAdapterXstxlImageQian.setVisibility(View.GONE);
        }

        //性别图片
        if(date.getXb().equals("男")){
            // getXb is compared with equals, so a null value throws. Any value other than the
            // tested string gets txl_nv.
            viewHolder.mAdapterXstxlImageTx.setImageDrawable(context.getResources().getDrawable(R.drawable.txl_nan));
        }else {
            viewHolder.mAdapterXstxlImageTx.setImageDrawable(context.getResources().getDrawable(R.drawable.txl_nv));
        }

        //电话拨打
        if (date.getDh()!=null&&date.getDh().length()>0) {
            // The listener captures this position's final date. The else branch removes it so that
            // a reused row with no number does not dial the previous record's number.
            viewHolder.mAdapterXstxlLayoutDh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + date.getDh()));
                    context.startActivity(intent);
                }
            });
        } else {
            viewHolder.mAdapterXstxlLayoutDh.setOnClickListener(null);
        }

        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.adapter_xstxl_image_tx)
        ImageView mAdapterXstxlImageTx;
        @Bind(R.id.adapter_xstxl_text_xmxh)
        TextView mAdapterXstxlTextXmxh;
        @Bind(R.id.adapter_xstxl_image_qian)
        ImageView mAdapterXstxlImageQian;
        @Bind(R.id.adapter_xstxl_text_dh)
        TextView mAdapterXstxlTextDh;
        @Bind(R.id.adapter_xstxl_layout_dh)
        LinearLayout mAdapterXstxlLayoutDh;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
