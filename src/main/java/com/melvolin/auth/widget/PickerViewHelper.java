/*
 * Wraps a single-column options picker over a string-array resource. Every constructor loads the
 * array, builds the picker with the com_apply_pv layout and, on confirm, stores the chosen index
 * in position and writes the chosen string into the given TextView. The variants add a title, a
 * callback with the index, or a title plus a callback with index and text. The two title variants
 * look up tv_title and an iv_cancel ImageView, while the other two look up a tv_cancel TextView.
 * Callers show the picker through getPickerView.
 */
package com.melvolin.auth.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melvolin.auth.R;

import java.util.Arrays;
import java.util.List;

public class PickerViewHelper {

    /**
     * Raw type, which lets the raw dataList be passed to setPicker.
     */
    private OptionsPickerView pickerView;
    /**
     * The last confirmed index. It is written only when a selection is confirmed and stays 0
     * before that.
     */
    public int position;

    public PickerViewHelper(Context context, final TextView showTV, int resourceId) {

        // The list is fixed-size and read through the application context's resources. Because it
        // is raw, each element is cast to String when it is read.
        final List dataList = Arrays.asList(context.getApplicationContext().getResources().getStringArray(resourceId));

        // 创建一个带滚轮的picker对象
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            // Only options1 matters for a single column; options2 and options3 are ignored.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //选择的position
                position = options1;

                //选中列表中的文字设置到标签上
                String value = (String) dataList.get(options1);

                showTV.setText(value);

            }
        }).setLayoutRes(R.layout.com_apply_pv,new CustomListener() {

                            @Override

                            public void customLayout(View v) {

                                // Both views are looked up by id in the custom layout and cast to
                                // TextView.
                                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                                tvFinish.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // returnData first delivers the current wheel index to
                                        // onOptionsSelect, and dismiss then closes the picker.
                                        pickerView.returnData();
                                        pickerView.dismiss();
                                    }
                                });
                                tvCancel.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Closes without returnData, so neither the TextView nor
                                        // position changes.
                                        pickerView.dismiss();

                                    }
                                });
                            }
                        })
                .build();

        // A one-column picker, so wheel index options1 equals the index into dataList.
        pickerView.setPicker(dataList);//一级选择器


    }

    /**
     * clickCallBack is called without a null check, so it must not be null.
     */
    public PickerViewHelper(Context context, final TextView showTV, int resourceId, onClickCallBack clickCallBack) {

        final List dataList = Arrays.asList(context.getApplicationContext().getResources().getStringArray(resourceId));

        // 创建一个带滚轮的picker对象
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //选择的position
                position = options1;

                //选中列表中的文字设置到标签上
                String value = (String) dataList.get(options1);

                showTV.setText(value);
                // Runs after the TextView update and receives the same index stored in position.
                clickCallBack.onClick(options1);

            }
        }).setLayoutRes(R.layout.com_apply_pv,new CustomListener() {

            @Override

            public void customLayout(View v) {

                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();

                    }
                });
            }
        })
          .build();

        pickerView.setPicker(dataList);//一级选择器


    }



    /**
     * isTitle is the title text. It is applied only when non-empty, otherwise the layout's own
     * title stays.
     */
    public PickerViewHelper(Context context, final TextView showTV, int resourceId, String isTitle) {

        final List dataList = Arrays.asList(context.getApplicationContext().getResources().getStringArray(resourceId));

        // 创建一个带滚轮的picker对象
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //选择的position
                position = options1;

                //选中列表中的文字设置到标签上
                String value = (String) dataList.get(options1);

                showTV.setText(value);

            }
        }).setLayoutRes(R.layout.com_apply_pv, new CustomListener() {

            @Override

            public void customLayout(View v) {

                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                final ImageView tvCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                if (!TextUtils.isEmpty(isTitle)) {
                    // Any non-empty string replaces the title.
                    tvTitle.setText(isTitle);
                }
                tvFinish.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();

                    }
                });
            }
        })
                .build();

        pickerView.setPicker(dataList);//一级选择器


    }


    /**
     * Receives only the selected index.
     */
    public interface onClickCallBack{
        void onClick(int p);
    }

    /**
     * Receives the selected index together with its string.
     */
    public interface onClickListener{
        void onClick(int p,String msg);
    }
    /**
     * Combines a custom title with a listener that gets both index and text. The listener is
     * called without a null check.
     */
    public PickerViewHelper(Context context, final TextView showTV, int resourceId, String isTitle,onClickListener listener) {

        final List dataList = Arrays.asList(context.getApplicationContext().getResources().getStringArray(resourceId));

        // 创建一个带滚轮的picker对象
        pickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {

            //选择的position
            position = options1;

            //选中列表中的文字设置到标签上
            String value = (String) dataList.get(options1);

            showTV.setText(value);

            // Runs after the TextView update, with the same string that was written to it.
            listener.onClick(options1,value);

        }).setLayoutRes(R.layout.com_apply_pv, layoutView -> {

            final TextView tvFinish = layoutView.findViewById(R.id.tv_finish);
            final TextView tvTitle = layoutView.findViewById(R.id.tv_title);
            final ImageView tvCancel = layoutView.findViewById(R.id.iv_cancel);
            if (!TextUtils.isEmpty(isTitle)) {
                tvTitle.setText(isTitle);
            }
            tvFinish.setOnClickListener(view -> {
                pickerView.returnData();
                pickerView.dismiss();
            });
            tvCancel.setOnClickListener(view -> pickerView.dismiss());
        })

                .build();

        pickerView.setPicker(dataList);//一级选择器


    }


    /**
     * Returns the built picker so callers can show it or set its selection.
     */
    public OptionsPickerView getPickerView() {
        return pickerView;
    }

}
