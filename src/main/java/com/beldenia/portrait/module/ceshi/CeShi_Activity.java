/*
 * Shows a list of nine quiz categories and opens the matching quiz screen when one is tapped.
 * onCreate builds one map per entry of text through getData, hands that list to MyAdspter, and
 * wires itemOnclic to the list and onClick to the back image. itemOnclic uses the tapped row
 * position as an index into text, so the order of text and the order of the switch cases must stay
 * aligned.
 */
package com.beldenia.portrait.module.ceshi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavatra.base.swipeactivity.BaseSwipeBackActivity;
import com.beldenia.portrait.R;
import com.beldenia.portrait.module.ceshi.adapter.MyAdspter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CeShi_Activity extends BaseSwipeBackActivity {

    private Context mContext;

    /**
     * Category titles. An entry's index is both its row position and its case number in
     * itemOnclic, so inserting a title means renumbering every case after it.
     */
    String text[] = {"爱情测试", "财富测试", "恶搞测试", "趣味测试", "社交测试", "性格测试", "压力测试", "职业测试",
            "智商测试"};

    TextView centerText;
    ListView listView;

    /**
     * Only the back image is routed here, and a click on it closes this screen.
     */
    View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.backImg) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ceshi_fragment);

        // Kept so the anonymous listeners can pass this activity as the Context when starting
        // other screens.
        mContext = this;

        listView = (ListView) findViewById(R.id.listView);

        List<Map<String, Object>> lists = getData();
        MyAdspter adspter = new MyAdspter(mContext, lists);

        listView.setAdapter(adspter);

        listView.setOnItemClickListener(itemOnclic);
        centerText = (TextView) findViewById(R.id.centerText);
        centerText.setText("小测试");

        findViewById(R.id.backImg).setOnClickListener(onClick);
    }

    /**
     * Wraps each title in its own map under the key "title" and keeps the order of text, so the
     * nine titles give a list of nine maps.
     */
    public List<Map<String, Object>> getData() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < text.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", text[i]);
            list.add(map);
        }
        return list;
    }

    /**
     * Maps a tapped row to a quiz screen and passes that row's title under the extra "name". For
     * example, tapping position 5 stores text[5] and starts XingGe_Ceshi_Content.
     */
    AdapterView.OnItemClickListener itemOnclic = new AdapterView.OnItemClickListener() {

        // One Intent is reused for every tap. setClass retargets it each time and putExtra
        // overwrites the same "name" key, so the extra always holds the latest title.
        Intent intent = new Intent();

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    intent.putExtra("name", text[position]);
                    startActivity(intent.setClass(mContext, AiQing_Ceshi_Content.class));
                    break;
                case 1:
                    intent.putExtra("name", text[position]);
                    startActivity(intent.setClass(mContext, CaiFu_Ceshi_Content.class));
                    break;
                case 2:
                    intent.putExtra("name", text[position]);
                    startActivity(intent.setClass(mContext, EGao_Ceshi_Content.class));
                    break;
                case 3:
                    intent.putExtra("name", text[position]);
                    startActivity(intent.setClass(mContext, QuWei_Ceshi_Content.class));
                    break;
                case 4:
                    intent.putExtra("name", text[position]);
                    startActivity(intent.setClass(mContext, SheJiao_Ceshi_Content.class));
                    break;
                case 5:
                    intent.putExtra("name", text[position]);
                    startActivity(intent.setClass(mContext, XingGe_Ceshi_Content.class));
                    break;

                case 6:
                    intent.putExtra("name", text[position]);
                    startActivity(intent.setClass(mContext, YaLi_Ceshi_Content.class));
                    break;

                case 7:
                    intent.putExtra("name", text[position]);
                    startActivity(intent.setClass(mContext, ZhiYe_Ceshi_Content.class));
                    break;
                case 8:
                    intent.putExtra("name", text[position]);
                    startActivity(intent.setClass(mContext, ZhiShang_Ceshi_Content.class));
                    break;

                // Any position outside 0 to 8 starts nothing.
                default:
                    break;
            }
        }
    };

}
