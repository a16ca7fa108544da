/*
 * Builds the feature grid for the signed-in user's type and starts the matching screen when a tile
 * is tapped. onCreate sets up the toolbar, fills two parallel lists through add, then hands the
 * tiles to HomeItemAdapter. The adapter calls back onItemClick with a position, which indexes the
 * Intent list. Both lists must be filled before the adapter gets its items, and they must keep the
 * same order.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import com.valvotor.dinggangshixi.Adapter.HomeItemAdapter;
import com.valvotor.dinggangshixi.Bean.HomeItem;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.account.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * "更多": every feature of the user's type, as tiles in the home grid's style.
 */
public class AllItemActivity extends Activity implements HomeItemAdapter.OnItemClickListener {

    /**
     * Tile data for the adapter; index i here belongs to the Intent at index i in intents.
     */
    private final List<HomeItem> items = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_item);
        Toolbar toolbar = (Toolbar) findViewById(R.id.screen_all_item_toolbar);
        toolbar.setTitle("全部功能");
        toolbar.setNavigationIcon(R.drawable.ic_fanhui);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only the exact value "STU" gives the student list. Any other type, including null when
        // nothing is stored, gets the teacher list, since equals on the literal never throws.
        if ("STU".equals(new UserPrefs(this).getUserType())) {
            add("周总结", R.drawable.ic_zzj, StuZzjActivity.class, null);
            add("月总结", R.drawable.ic_yzj, StuYzjActivity.class, null);
            add("实习计划", R.drawable.ic_sxjh, StuSxjhActivity.class, null);
            add("工作安排", R.drawable.ic_gzap, GzapActivity.class, null);
            add("资格审核结果", R.drawable.ic_zgshjg, StuZgshjgActivity.class, null);
            add("集中实训报名", R.drawable.ic_sxjh, StuJzsxbmActivity.class, null);
            add("分散实习报名", R.drawable.ic_sxjh, StuFssxbmActivity.class, null);
            add("企业接收情况", R.drawable.ic_gzap, StuQyjsqkActivity.class, null);
            add("实习分组信息", R.drawable.ic_sxfzxx, StuSxfzxxActivity.class, null);
            // Both grade tiles open the same screen and differ only by the Type extra, "xqcj" or
            // "sxcj".
            add("查看学期成绩", R.drawable.ic_cksxcj, StuCkxqcjActivity.class, "xqcj");
            add("查看实习成绩", R.drawable.ic_cksxcj, StuCkxqcjActivity.class, "sxcj");
        } else {
            add("学生通讯录", R.drawable.ic_xstxl, XstxlActivity.class, null);
            add("周总结评阅", R.drawable.ic_zzjps, ZzjpyActivity.class, null);
            add("月总结评阅", R.drawable.ic_yzjps, YzjPyActivity.class, null);
            add("月总结查看", R.drawable.ic_yzjps, YzjCkActivity.class, null);
            add("实习分组信息", R.drawable.ic_sxfzxx, TeaSxfzxxActivity.class, null);
            add("查看学期成绩", R.drawable.ic_cksxcj, TeaCkxqcjActivity.class, "xqcj");
            add("查看实习成绩", R.drawable.ic_cksxcj, TeaCkxqcjActivity.class, "sxcj");
        }
        HomeItemAdapter adapter = new HomeItemAdapter(this, this, getResources().getDisplayMetrics().widthPixels);
        GridView grid = (GridView) findViewById(R.id.screen_all_item_grid);
        grid.setAdapter(adapter);
        adapter.setItems(items);
    }

    /**
     * Appends one tile and its Intent together, which keeps the two lists the same length and
     * aligned. A null type leaves the Intent without the Type extra.
     */
    private void add(String title, int icon, Class<?> screen, String type) {
        items.add(new HomeItem(title, icon));
        Intent intent = new Intent(this, screen);
        if (type != null) {
            intent.putExtra("Type", type);
        }
        intents.add(intent);
    }

    @Override
    public void onItemClick(int position) {
        // The position is used directly as an index into intents, so it relies on the adapter
        // reporting positions in the order the tiles were added.
        startActivity(intents.get(position));
    }
}
