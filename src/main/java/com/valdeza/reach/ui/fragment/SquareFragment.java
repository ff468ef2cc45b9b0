/*
 * Shows a feed of posts stored in the local SQLite table square. On bind, it wipes the table and
 * reseeds it from string arrays and drawable ids. Each resume or pull-to-refresh then reads every
 * row back, highest id first, into the adapter. insert() is also where dbOpenHelper is assigned,
 * so it must run before query() is first called. The adapter's item buttons open either a
 * five-button complaint sheet that only shows a toast, or a confirmation that deletes a row and
 * reloads the list.
 */
package com.valdeza.reach.ui.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.valdeza.reach.adapter.EaseSquareAdapter;
import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.model.SquareInfo;
import com.valdeza.reach.ui.activity.MyPostActivity;
import com.valdeza.reach.ui.activity.PublishActivity;
import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.veldatec.creditmaster.utils.DateUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yongrun.rongyidaapp.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SquareFragment extends ISatFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private EaseSquareAdapter adapter;

    /**
     * Stays null until insert() assigns it; query() and the shield confirmation both use it
     * without a null check.
     */
    private DbOpenHelper dbOpenHelper;
    /**
     * Bound by id from the helpdesk library's R class rather than the app's, and handed to
     * ImmersionBar below as the status-bar view.
     */
    @BindView(com.hyphenate.helpdesk.R.id.status_bar)
    View statusBar;

    @Override
    public void onBindView() {
        super.onBindView();
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .statusBarView(statusBar)
                .init();
        initView();
        // Runs after initView() so the adapter already exists, but insert() only writes rows;
        // nothing is shown until query() runs from onResume() or a refresh.
        insert();
    }

    private void initView() {
        initSrl();
        initRv();
    }

    private void initSrl() {
        // A pull reloads the whole table and turns load-more back on; the spinner is closed after
        // 1500 ms whether or not the query has finished.
        srl.setOnRefreshListener(refreshLayout -> {
            query();
            srl.setEnableLoadMore(true);
            srl.finishRefresh(1500);
        });
        // Load-more fetches nothing and only closes its footer after 1500 ms, so the list never
        // grows this way.
        srl.setOnLoadMoreListener(refreshLayout -> {
            srl.finishLoadMore(1500);
        });
    }

    private void initRv() {
        adapter = new EaseSquareAdapter(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.custom_rv_divider1));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        // v is the clicked child button and pos is the item position reported by the adapter; any
        // other button id is ignored.
        adapter.setPwClickListener((View v, int pos) -> {
            switch (v.getId()) {
                case R.id.btn_complaint:
                    showDialog();
                    break;
                case R.id.btn_shield:
                    new AlertDialog.Builder(requireContext())
                            .setPositiveButton(
                                    "确定",
                                    (dialogInterface, which) -> {
                                        final SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
                                        if (db.isOpen()) {
                                            // The adapter's pos is placed directly into the id
                                            // match of the DELETE, and query() then rebuilds the
                                            // list from whatever rows remain.
                                            db.execSQL("DELETE FROM square WHERE id = '" + pos + "';");
                                            query();
                                        }
                                        dialogInterface.cancel();
                                    })
                            .setNegativeButton(
                                    "取消",
                                    (dialogInterface, which) -> dialogInterface.cancel())
                            .setCancelable(false)
                            .setMessage("您确定要屏蔽此人发布的动态吗？")
                            .show();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Builds a bottom-aligned, full-width sheet from ease_bottom_dialog with five buttons. Because
     * the dialog is not cancelable, tapping one of those buttons is the only way to close it.
     */
    public void showDialog() {
        AlertDialog.Builder bottomDialog = new AlertDialog.Builder(requireContext(), com.sydedex.kefu.R.style.com_apply_dialog);
        // With attachToRoot true the returned view is the new RelativeLayout wrapping the layout,
        // and the findViewById calls below search inside it.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.ease_bottom_dialog, new RelativeLayout(requireContext()), true);
        bottomDialog.setView(view);

        Button button1 = view.findViewById(R.id.button1);
        Button button2 = view.findViewById(R.id.button2);
        Button button3 = view.findViewById(R.id.button3);
        Button button4 = view.findViewById(R.id.button4);
        Button button5 = view.findViewById(R.id.button5);

        Dialog dialog = bottomDialog.setCancelable(false).create();

        setBtnClickListener(button1, dialog);
        setBtnClickListener(button2, dialog);
        setBtnClickListener(button3, dialog);
        setBtnClickListener(button4, dialog);
        setBtnClickListener(button5, dialog);

        dialog.show();
        // Window size and gravity are set after show(), once the dialog's window has been set up,
        // so the sheet spans the screen width at the bottom.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void setBtnClickListener(Button btn, Dialog dialog) {
        btn.setOnClickListener(view -> {
            // button5 only closes the dialog without a feedback toast
            if (btn.getId() != R.id.button5) {
                ToastUtils.getInstance().show(requireContext(), "我们已收到您的反馈\n请耐心等待我们的处理结果");
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Deletes every row of square and inserts one row per entry of ease_post_detail. names must
     * have at least as many entries as postDetails, and avators and photos at most 16 rows here,
     * or indexing throws ArrayIndexOutOfBoundsException partway through the loop.
     */
    private void insert() {
        String[] names = getResources().getStringArray(R.array.ease_post_names);
        String[] postDetails = getResources().getStringArray(R.array.ease_post_detail);
        int[] avators = {
                R.drawable.ease_avator_1, R.drawable.ease_avator_2, R.drawable.ease_avator_3,
                R.drawable.ease_avator_4, R.drawable.ease_avator_5, R.drawable.ease_avator_6,
                R.drawable.ease_avator_7, R.drawable.ease_avator_8, R.drawable.ease_avator_9,
                R.drawable.ease_avator_10, R.drawable.ease_avator_11, R.drawable.ease_avator_12,
                R.drawable.ease_avator_13, R.drawable.ease_avator_14, R.drawable.ease_avator_15,
                R.drawable.ease_avator_16
        };
        // Row i holds the three photo columns for post i; some rows fill trailing slots with 0,
        // which is stored as-is.
        int[][] photos = {
                {R.drawable.ease_photo_6, R.drawable.ease_photo_36, R.drawable.ease_photo_38},
                {R.drawable.ease_photo_27, R.drawable.ease_photo_37, 0},
                {R.drawable.ease_photo_13, R.drawable.ease_photo_14, 0},
                {R.drawable.ease_photo_19, R.drawable.ease_photo_20, R.drawable.ease_photo_21},
                {R.drawable.ease_photo_33, R.drawable.ease_photo_34, 0},
                {R.drawable.ease_photo_32, 0, 0},
                {R.drawable.ease_photo_28, 0, 0},
                {R.drawable.ease_photo_31, 0, 0},
                {R.drawable.ease_photo_1, 0, 0},
                {R.drawable.ease_photo_24, R.drawable.ease_photo_25, R.drawable.ease_photo_26},
                {R.drawable.ease_photo_10, R.drawable.ease_photo_11, R.drawable.ease_photo_12},
                {R.drawable.ease_photo_5, R.drawable.ease_photo_35, 0},
                {R.drawable.ease_photo_15, R.drawable.ease_photo_16, R.drawable.ease_photo_17},
                {R.drawable.ease_photo_29, R.drawable.ease_photo_30, 0},
                {R.drawable.ease_photo_7, R.drawable.ease_photo_8, R.drawable.ease_photo_9},
                {R.drawable.ease_photo_2, R.drawable.ease_photo_3, R.drawable.ease_photo_4}
        };
        dbOpenHelper = DbOpenHelper.getInstance(requireContext());
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            // Clearing first means each onBindView starts from the same seed rows, and any rows
            // removed earlier through the shield action come back.
            database.delete("square", null, null);
            for (int i = 0; i < postDetails.length; i++) {
                ContentValues values = new ContentValues();
                values.put("avatar", avators[i]);
                values.put("nick", names[i]);
                // Every row gets the current time formatted to the second, so rows inserted in one
                // pass usually share a timestamp, and display order comes from id instead.
                values.put("create_time", DateUtil.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                values.put("photo_one", photos[i][0]);
                values.put("photo_two", photos[i][1]);
                values.put("photo_three", photos[i][2]);
                values.put("content", postDetails[i]);
                values.put("loc", "杭州市");
                database.insert("square", null, values);
            }
        }
    }

    /**
     * Always builds a fresh list and replaces the adapter's contents. If the database is not open,
     * the adapter receives an empty list and the feed is cleared.
     */
    private void query() {
        List<SquareInfo> models = new ArrayList<>();
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
        if (database.isOpen()) {
            // Columns are read by name, so each name used below must exist in square;
            // getColumnIndex returns -1 for a missing one.
            Cursor cursor = database.rawQuery("select * from square order by id desc", null);
            while (cursor.moveToNext()) {
                SquareInfo model = new SquareInfo();
                model.setAvator(cursor.getInt(cursor.getColumnIndex("avatar")));
                model.setNickName(cursor.getString(cursor.getColumnIndex("nick")));
                model.setDate(cursor.getString(cursor.getColumnIndex("create_time")));
                model.setPhoto1(cursor.getInt(cursor.getColumnIndex("photo_one")));
                model.setPhoto2(cursor.getInt(cursor.getColumnIndex("photo_two")));
                model.setPhoto3(cursor.getInt(cursor.getColumnIndex("photo_three")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setLocation(cursor.getString(cursor.getColumnIndex("loc")));
                model.setId(cursor.getInt(cursor.getColumnIndex("id")));
                models.add(model);
            }
            cursor.close();
        }
        adapter.setList(models);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made by other screens, for example after
        // returning from PublishActivity.
        query();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * ButterKnife routes clicks from both header views here, and the view id selects which screen
     * to start.
     */
    @OnClick({R.id.tv_right, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(requireContext(), MyPostActivity.class));
                break;
            case R.id.btn_publish:
                startActivity(new Intent(requireContext(), PublishActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    public String getTitleString() {
        // No title and no presenter: the feed talks to the database directly.
        return null;
    }

    @Override
    public ISatPresenter initPresenter() {
        return null;
    }
}
