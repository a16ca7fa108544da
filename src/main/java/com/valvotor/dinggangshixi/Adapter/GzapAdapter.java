/*
 * Shows Gzap records in an AdapterView, with a header holding the Nj and Zy values that groups
 * consecutive rows. setItems and clear replace or empty the items list and notify the widget,
 * which then reads that list through getCount, getItem, getView and isEmpty. For user type "STU"
 * the header is always hidden. For any other type it shows on the first row and wherever Nj or Zy
 * differs from the row before, so rows with equal Nj and Zy get one header only if they are
 * adjacent. The Bz line is shown, with a prefix, only when Bz is non-empty.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.Bean.Gzap;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

public class GzapAdapter extends BaseAdapter {

    private Context context;
    private List<Gzap> items;
    private LayoutInflater inflater;
    private GzapListener listener;
    /**
     * Compared with "STU" on every getView call, so a null type throws NullPointerException when
     * the first row is drawn.
     */
    private String userType;

    public GzapAdapter(Context context, GzapListener listener, String type) {
        this.userType = type;
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 清空实习安排的内容
     */
    public void clear() {
        // Notifying after clearing makes the widget drop all rows and lets it switch to its empty
        // view.
        items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 传入实习安排内容,以供刷新
     */
    public void setItems(List<Gzap> list) {
        if (!items.isEmpty()) {
            items.clear();
        }
        // addAll copies the entries, so later changes to the caller's list are not shown. A null
        // list throws NullPointerException after the old items are already cleared.
        items.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so an id refers to a different record once the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // A recycled row carries its holder in its tag. A new row is inflated unattached, since
        // the AdapterView adds it, and gets a fresh holder.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_gzap_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        Gzap item = items.get(position);
        // Example for a type other than "STU": rows with (Nj, Zy) of ("2","A"), ("2","A"),
        // ("2","B") show the header on rows 0 and 2 and hide it on row 1.
        if (userType.equals("STU")) {
            viewHolder.mGzapAdapterTextNjzyLayout.setVisibility(View.GONE);
        } else {
            // The previous record is read from items, not from the recycled view, so the result
            // does not depend on which views were drawn before. Each branch sets visibility
            // explicitly, so a recycled row never keeps another row's header state. A null Nj or
            // Zy throws NullPointerException.
            if (position > 0) {
                if (item.getNj().equals(items.get(position - 1).getNj()) &&
                        item.getZy().equals(items.get(position - 1).getZy())) {
                    viewHolder.mGzapAdapterTextNjzyLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.mGzapAdapterTextNjzyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.mGzapAdapterTextNjzyLayout.setVisibility(View.VISIBLE);
            }
        }
        // A fixed suffix is appended to Nj; a null Nj would show as "null" followed by the suffix.
        viewHolder.mGzapAdapterTextNj.setText(item.getNj() + "年级");
        viewHolder.mGzapAdapterTextZy.setText(item.getZy());
        viewHolder.mGzapAdapterTextTitle.setText(item.getSxmc());
        viewHolder.mGzapAdapterTextDate.setText(item.getStarttime() + "\u3000-\u3000" + item.getEndtime());
        viewHolder.mGzapAdapterTextNr.setText(item.getSxnr());

        // getBz must not be null. An empty remark clears the text and sets GONE, so a recycled row
        // shows no stale remark and the line takes no space.
        if (item.getBz().length() > 0) {
            viewHolder.mGzapAdapterTextBz.setVisibility(View.VISIBLE);
            viewHolder.mGzapAdapterTextBz.setText("备注：" + item.getBz());
        } else {
            viewHolder.mGzapAdapterTextBz.setText("");
            viewHolder.mGzapAdapterTextBz.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Reads emptiness straight from items, which matches getCount; an AdapterView checks this to
     * decide whether to show its empty view.
     */
    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    static class ViewHolder {
        @Bind(R.id.gzap_adapter_text_nj)
        TextView mGzapAdapterTextNj;
        @Bind(R.id.gzap_adapter_text_zy)
        TextView mGzapAdapterTextZy;
        @Bind(R.id.gzap_adapter_text_title)
        TextView mGzapAdapterTextTitle;
        @Bind(R.id.gzap_adapter_text_date)
        TextView mGzapAdapterTextDate;
        @Bind(R.id.gzap_adapter_text_nr)
        TextView mGzapAdapterTextNr;
        @Bind(R.id.gzap_adapter_text_bz)
        TextView mGzapAdapterTextBz;
        @Bind(R.id.gzap_adapter_text_layout)
        LinearLayout mGzapAdapterTextLayout;
        @Bind(R.id.gzap_adapter_text_njzy_layout)
        LinearLayout mGzapAdapterTextNjzyLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declares no methods. The adapter only stores the instance passed to its constructor.
     */
    public interface GzapListener {

    }
}
