/*
 * Lists Schoolinfo records, showing each name and, above the first entry of each group, the first
 * character of its pinyin as an index letter. setSchools and clearSchools replace the held list
 * and trigger a redraw. getView builds rows through a tagged ViewHolder and sends taps on a name
 * to the OnSchoolClickListener with the row position.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.Bean.Schoolinfo;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册界面的listView的adapter
 */
public class RegisterAdapter extends BaseAdapter
{
    private Context context;
    private List<Schoolinfo> schools;
    private LayoutInflater inflater;
    private OnSchoolClickListener listener;

    public RegisterAdapter(Context mContext,OnSchoolClickListener onSchoolClickListener)
    {
        this.context = mContext;
        this.listener = onSchoolClickListener;
        this.schools = new ArrayList<>();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the internal list itself, not a copy; the positions passed to onItemClick index into
     * it.
     */
    public List<Schoolinfo> getSchools()
    {
        return schools;
    }

    /**
     * The internal list is cleared before the copy, so passing the list from getSchools leaves the
     * adapter empty.
     */
    public void setSchools(List<Schoolinfo> schoolinfoList)
    {
        if(!schools.isEmpty())
        {
            this.schools.clear();
        }
        for(Schoolinfo schoolinfo : schoolinfoList)
        {
            schools.add(schoolinfo);
        }
        notifyDataSetChanged();
    }

    public void clearSchools()
    {
        schools.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return schools.size();
    }

    @Override
    public Object getItem(int position)
    {
        return schools.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if(convertView != null)
        {
            holder = (ViewHolder) convertView.getTag();
        }
        else
        {
            convertView = inflater.inflate(R.layout.adapter_registe_text,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The index only compares each row with the row before it, so a letter appears once per
        // run of equal first characters; an empty pinyin string makes charAt(0) throw.
        Schoolinfo schoolinfo = schools.get(position);
        //当前拼音的第一个首字母
        String c = schoolinfo.getPinyin().charAt(0)+"";
        //前一个拼音的首字母
        String preC = position!=0?schools.get(position-1).getPinyin().charAt(0)+"":null;
        // For pinyin "beijing", "baoding", "chengdu", the rows at 0 and 2 show "b" and "c", and
        // row 1 hides its index.
        if(position==0 || !TextUtils.equals(c,preC))
        {
            holder.mTextViewSchoolindex.setVisibility(View.VISIBLE);
            holder.mTextViewSchoolindex.setText(c);
        }
        else
        {
            // Both branches set visibility and text because a recycled row may still show the
            // index from its previous position.
            holder.mTextViewSchoolindex.setVisibility(View.GONE);
            holder.mTextViewSchoolindex.setText(null);
        }
        holder.mTextViewSchoolName.setText(schoolinfo.getXxmc());
        // A new listener is attached on every bind so the captured position matches the row's
        // current item.
        holder.mTextViewSchoolName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onItemClick(position);
            }
        });
        return convertView;
    }

    static class ViewHolder
    {
        @Bind(R.id.textView_school_name)
        TextView mTextViewSchoolName;

        @Bind(R.id.textView_school_index)
        TextView mTextViewSchoolindex;

        ViewHolder(View view)
        {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 注册界面学校点击的监听
     */
    public interface OnSchoolClickListener
    {
        void onItemClick(int position);
    }
}
