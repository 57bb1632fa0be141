/*
 * Builds the same quiz category list as a view that can sit inside another layout instead of being
 * its own screen. The constructor inflates the layout into this LinearLayout, fills the list from
 * getData, and attaches itemOnclic. itemOnclic then starts the matching quiz screen through the
 * view's own Context. Row positions index into text, so the titles and the switch cases must stay
 * in the same order.
 */
package com.beldenia.portrait.module.ceshi;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beldenia.portrait.R;
import com.beldenia.portrait.module.ceshi.adapter.MyAdspter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CeshiMainView extends LinearLayout {



    /**
     * The field initializers for text and itemOnclic run right after super(context) returns and
     * before the rest of this body. Both are therefore already set when getData and
     * setOnItemClickListener use them, even though they are declared below.
     */
    public CeshiMainView(Context context) {
        super(context);
        // Inflating with this view as root attaches the layout's views as its children, which is
        // why findViewById on this view finds listView and centerText.
        LayoutInflater.from(context).inflate(R.layout.ceshi_fragment, this);

        listView = (ListView) findViewById(R.id.listView);

        List<Map<String, Object>> lists = getData();
        MyAdspter adspter = new MyAdspter(getContext(), lists);

        listView.setAdapter(adspter);

        listView.setOnItemClickListener(itemOnclic);
        centerText = (TextView) findViewById(R.id.centerText);
        centerText.setText("小测试");

        // The back image is hidden here because this view has no screen of its own to close.
        findViewById(R.id.backImg).setVisibility(GONE);
    }

    String text[] = {"爱情测试", "财富测试", "恶搞测试", "趣味测试", "社交测试", "性格测试", "压力测试", "职业测试",
            "智商测试"};

    TextView centerText;
    ListView listView;

    /**
     * Returns one map per title under the key "title", in the order of text.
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

    AdapterView.OnItemClickListener itemOnclic = new AdapterView.OnItemClickListener() {

        // Shared across taps. setClass picks the target for each tap, and "name" is overwritten
        // with the tapped row's title, so the extra holds the title of the latest tap.
        Intent intent = new Intent();

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Example: tapping position 2 passes text[2] as "name" and starts EGao_Ceshi_Content.
            // Positions beyond 8 fall to default and start nothing.
            switch (position) {
                case 0:
                    intent.putExtra("name", text[position]);
                    getContext().startActivity(intent.setClass(getContext(), AiQing_Ceshi_Content.class));
                    break;
                case 1:
                    intent.putExtra("name", text[position]);
                    getContext().startActivity(intent.setClass(getContext(), CaiFu_Ceshi_Content.class));
                    break;
                case 2:
                    intent.putExtra("name", text[position]);
                    getContext().startActivity(intent.setClass(getContext(), EGao_Ceshi_Content.class));
                    break;
                case 3:
                    intent.putExtra("name", text[position]);
                    getContext().startActivity(intent.setClass(getContext(), QuWei_Ceshi_Content.class));
                    break;
                case 4:
                    intent.putExtra("name", text[position]);
                    getContext().startActivity(intent.setClass(getContext(), SheJiao_Ceshi_Content.class));
                    break;
                case 5:
                    intent.putExtra("name", text[position]);
                    getContext().startActivity(intent.setClass(getContext(), XingGe_Ceshi_Content.class));
                    break;
                case 6:
                    intent.putExtra("name", text[position]);
                    getContext().startActivity(intent.setClass(getContext(), YaLi_Ceshi_Content.class));
                    break;
                case 7:
                    intent.putExtra("name", text[position]);
                    getContext().startActivity(intent.setClass(getContext(), ZhiYe_Ceshi_Content.class));
                    break;
                case 8:
                    intent.putExtra("name", text[position]);
                    getContext().startActivity(intent.setClass(getContext(), ZhiShang_Ceshi_Content.class));
                    break;


                default:
                    break;
            }
        }
    };

}
