/*
 * Shows the posts stored in the local SQLite "postings" table as a list, highest id first.
 * onCreate binds the views, styles the status bar, and then sets up the refresh layout and the
 * RecyclerView. onResume and pull-to-refresh both call initData, which reads every row into a
 * PostInfo and hands the whole list to the adapter. initRv creates the adapter in onCreate, which
 * runs before onResume, so the adapter always exists by the time initData first uses it.
 */
package com.valdeza.reach.ui.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.valdeza.reach.adapter.EasePostAdapter;
import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.model.PostInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yongrun.rongyidaapp.R;

import java.util.ArrayList;
import java.util.List;

public class MyPostActivity extends AppCompatActivity {

    /**
     * Kept from ButterKnife.bind so onDestroy can release the view bindings made in onCreate.
     */
    private Unbinder unbinder;
    @BindView(com.hyphenate.helpdesk.R.id.status_bar)
    View statusBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private EasePostAdapter adapter;
    private DbOpenHelper dbOpenHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_my_post_activity);
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // This runs after ButterKnife.bind because statusBar is only filled in by the binding; the
        // bound view is handed to ImmersionBar as the status bar spacer, with dark icons.
        ImmersionBar.with(MyPostActivity.this).statusBarDarkFont(true).statusBarView(statusBar).init();

        initView();
    }

    private void initView() {
        initSrl();
        initRv();
    }

    private void initSrl() {
        // A pull reloads from the database, turns load-more back on, and closes the refresh
        // indicator after a fixed 1500 ms, however long the query takes.
        srl.setOnRefreshListener(refreshLayout -> {
            initData();
            srl.setEnableLoadMore(true);
            srl.finishRefresh(1500);
        });
        // Load-more fetches nothing; it only closes its indicator after 1500 ms.
        srl.setOnLoadMoreListener(loadmore -> srl.finishLoadMore(1500));

    }

    private void initRv() {
        adapter = new EasePostAdapter(MyPostActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this,R.drawable.custom_rv_divider1));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);

    }

    private void initData() {
        List<PostInfo> list = new ArrayList<>();


        // The helper is fetched through getInstance on every load.
        dbOpenHelper = DbOpenHelper.getInstance(this);
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        // If the database is not open, the list stays empty and setList below clears the adapter.
        if (db.isOpen()) {
            // Rows come back by descending id, so ids 7, 5 and 2 are listed in that order.
            Cursor cursor = db.rawQuery("select * from postings order by id desc", null);
            while (cursor.moveToNext()) {
                PostInfo postInfo = new PostInfo();
                // Each column is read by name into the matching PostInfo setter; the columns
                // mirror what PublishActivity.insert writes.
                postInfo.setAvator(cursor.getString(cursor.getColumnIndex("avatar")));
                postInfo.setNickName(cursor.getString(cursor.getColumnIndex("nick")));
                postInfo.setDate(cursor.getString(cursor.getColumnIndex("create_time")));
                postInfo.setPhoto1(cursor.getString(cursor.getColumnIndex("photo_one")));
                postInfo.setPhoto2(cursor.getString(cursor.getColumnIndex("photo_two")));
                postInfo.setPhoto3(cursor.getString(cursor.getColumnIndex("photo_three")));
                postInfo.setContent(cursor.getString(cursor.getColumnIndex("content")));
                postInfo.setLocation(cursor.getString(cursor.getColumnIndex("loc")));
                postInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
                list.add(postInfo);
            }
            cursor.close();
        }


        // The adapter's contents are replaced with the freshly built list on every load.
        adapter.setList(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means a post saved by PublishActivity appears when the user
        // comes back to this screen.
        initData();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Only the return icon is bound here, and tapping it closes the screen.
     */
    @OnClick({R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }
}
