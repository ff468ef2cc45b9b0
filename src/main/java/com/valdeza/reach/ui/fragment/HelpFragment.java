/*
 * Builds a help center screen as an expandable list of question groups, each with its own entries.
 * Group titles and child entries come from string-array resources and go to HelpAdapter as a list
 * of groups and a parallel list of child lists. The group indicator is placed at the right edge of
 * the screen. Both click listeners return false, so the list keeps its default expand and collapse
 * behavior.
 */
package com.valdeza.reach.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdeza.reach.adapter.HelpAdapter;
import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.yongrun.rongyidaapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpFragment extends ISatFragment {
    @BindView(R.id.tv_center_title)
    TextView tvTitle;
    @BindView(R.id.expandablelistview)
    ExpandableListView expandablelistview;

    @Override
    public void onBindView() {
        super.onBindView();
        // The heading is written straight to the layout's title view, because getTitleString
        // returns null here.
        tvTitle.setText("帮助中心");
        List<String> parents = Arrays.asList(getResources().getStringArray(R.array.ease_help_parent));
        String[] content1 = getResources().getStringArray(R.array.ease_help_child1);
        String[] content2 = getResources().getStringArray(R.array.ease_help_child2);
        String[] content3 = getResources().getStringArray(R.array.ease_help_child3);
        String[] content4 = getResources().getStringArray(R.array.ease_help_child4);
        String[] content5 = getResources().getStringArray(R.array.ease_help_child5);
        String[] content6 = getResources().getStringArray(R.array.ease_help_child6);
        String[] content7 = getResources().getStringArray(R.array.ease_help_child7);
        String[] content8 = getResources().getStringArray(R.array.ease_help_child8);
        // Child arrays are added in numeric order, so child1 sits at index 0 and child8 at index
        // 7. The adapter gets them by position, next to parents.
        List<List<String>> childs = new ArrayList<>();
        childs.add(Arrays.asList(content1));
        childs.add(Arrays.asList(content2));
        childs.add(Arrays.asList(content3));
        childs.add(Arrays.asList(content4));
        childs.add(Arrays.asList(content5));
        childs.add(Arrays.asList(content6));
        childs.add(Arrays.asList(content7));
        childs.add(Arrays.asList(content8));
        HelpAdapter helpAdapter = new HelpAdapter(parents, childs);
        expandablelistview.setAdapter(helpAdapter);
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // The bounds are in pixels, measured from the left edge. On a display 1080 px wide, the
        // indicator spans from 1040 to 1070, leaving a 10 px margin on the right.
        expandablelistview.setIndicatorBounds(width - 40, width - 10);
        //点击分组事件
        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning false leaves the click unhandled, so the list still expands or
                // collapses the group.
                return false;
            }
        });
        //点击某一项
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Returning false marks the child click as not consumed; tapping an entry does
                // nothing beyond the default handling.
                return false;
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public ISatPresenter initPresenter() {
        return null;
    }
}
