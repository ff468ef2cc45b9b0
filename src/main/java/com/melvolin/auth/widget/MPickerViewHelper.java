/*
 * Builds the pickers behind address and date fields. The three-argument constructor reads
 * cities.json from assets into three index-aligned nested lists (provinces, cities per province,
 * districts per city) and feeds them to a three-column options picker, which writes the chosen
 * place into a TextView. The four-argument constructor builds a time picker that writes the chosen
 * date, formatted with the given pattern. Neither constructor shows its picker; callers get it
 * from the getters and show it. setSelectOptions maps names back to column indices and uses
 * pvOptions, which only the three-argument constructor creates.
 */
package com.melvolin.auth.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melvolin.auth.R;
import com.veldatec.creditmaster.utils.DateUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MPickerViewHelper {
    private OptionsPickerView<String> pvOptions;
    private TimePickerView timePv;
    /**
     * Scratch lists used during parsing, replaced for each province or city. After parsing they
     * point at the last ones built.
     */
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String>> districts;
    /**
     * Index i here matches index i in cityList and districtList.
     */
    ArrayList<String> provinceBeanList = new ArrayList<>();
    //省份对应的城市列表信息
    ArrayList<List<String>> cityList = new ArrayList<>();
    //城市对应的区县列表信息
    ArrayList<List<List<String>>> districtList = new ArrayList<>();

    public MPickerViewHelper(Context context, final TextView showView, String title) {
        initJsonData(context);
        pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            StringBuilder stringBuilder = new StringBuilder();
            // options1 selects the province, option2 the city within it, and options3 the district
            // within that city.
            String cName = provinceBeanList.get(options1);

            // For these four names the text is the province followed by the district, without the
            // city name.
            if("北京市".equals(cName)||"上海市".equals(cName)||"天津市".equals(cName)||"重庆市".equals(cName)) {
                stringBuilder.append(provinceBeanList.get(options1));
                stringBuilder.append(districtList.get(options1).get(option2).get(options3));
            }else if("澳门".equals(cName)){
                stringBuilder.append(provinceBeanList.get(options1));
                stringBuilder.append(cityList.get(options1).get(option2));
            }else {
                stringBuilder.append(provinceBeanList.get(options1));
                stringBuilder.append(cityList.get(options1).get(option2));
                // Cities with no districts have an empty list, so get(options3) is skipped for
                // them.
                if (districtList.get(options1).get(option2).size()>0) {
                    stringBuilder.append(districtList.get(options1).get(option2).get(options3));
                }
            }
            showView.setText(stringBuilder.toString());
        }).setLayoutRes(R.layout.com_apply_pv, layoutView -> {

            TextView tvFinish = layoutView.findViewById(R.id.tv_finish);
            ImageView ivCancel = layoutView.findViewById(R.id.iv_cancel);
            TextView tvtitle = layoutView.findViewById(R.id.tv_title);
            // A null or empty title leaves the layout's default title text.
            if (!TextUtils.isEmpty(title)){
                tvtitle.setText(title);
            }

            tvFinish.setOnClickListener(view -> {
                // returnData fires the selection callback above with the current wheel positions,
                // and dismiss then closes the picker. Cancel only dismisses, so the TextView keeps
                // its old text.
                pvOptions.returnData();
                pvOptions.dismiss();
            });
            ivCancel.setOnClickListener(view -> pvOptions.dismiss());
        }).build();

        // The three lists must stay aligned by index, and parsing fills them before this call.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);//三级选择器
    }

    public MPickerViewHelper(Context context, final TextView showView, String timeFormat, String title) {

        timePv = new TimePickerBuilder(context, (date, v) -> {
            // The date is formatted with the caller's pattern through DateUtil.
            String time = DateUtil.dateToString(date,timeFormat);
            showView.setText(time);
        })
                .setLayoutRes(R.layout.com_apply_time_pv, layoutView -> {
                    TextView tvFinish = layoutView.findViewById(R.id.tv_finish);
                    ImageView ivCancel = layoutView.findViewById(R.id.iv_cancel);
                    TextView tvtitle = layoutView.findViewById(R.id.tv_title);
                    if (!TextUtils.isEmpty(title)){
                        tvtitle.setText(title);
                    }

                    tvFinish.setOnClickListener(view -> {
                        timePv.returnData();
                        timePv.dismiss();
                    });
                    ivCancel.setOnClickListener(view -> timePv.dismiss());
                })
                .build();

        // The wheels start at the current date and time.
        timePv.setDate(Calendar.getInstance());//默认选中当前时间

    }

    /**
     * Runs before the picker is built, so the lists are filled before setPicker.
     */
    private void initJsonData(Context context) {//解析数据.assets读取本地json文件
        String json = getJson(context, "cities.json");//获取assets目录下的json文件数据
        parseJson(json);
    }

    private String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Lines are joined with no separator, which works for JSON. On IOException the text read
        // so far is returned, possibly empty, and parseJson then fails with a JSONException it
        // catches.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Appends to the existing lists, so a second call adds a second copy of every entry. It
     * expects an array of objects with "text" and "children"; each child has "text" and an
     * optional "children" array of objects with "text". When a JSONException is caught, parsing
     * stops and the entries already added remain.
     */
    public void parseJson(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                //获取每个省的信息
                JSONObject object = jsonArray.optJSONObject(i);
                // getString throws a JSONException when "text" is missing, unlike the optString
                // calls below.
                String provinceName = object.getString("text");
                provinceBeanList.add(provinceName);
                //获取该省城市信息
                JSONArray cityjsonArray = object.optJSONArray("children");
                cities = new ArrayList<>();
                districts = new ArrayList<>();
                for (int j = 0; j < cityjsonArray.length(); j++) {
                    JSONObject object1 = cityjsonArray.optJSONObject(j);
                    String cityName = object1.optString("text");
                    cities.add(cityName);
                    district = new ArrayList<>();
                    //获取该城市下区县信息
                    JSONArray distr = object1.optJSONArray("children");
                    // A city with no "children" still gets an empty district list, which keeps the
                    // indices aligned.
                    if (distr!=null){
                        for (int k = 0;k < distr.length();k++){
                            String qxName = distr.optJSONObject(k).optString("text");
                            district.add(qxName);
                        }
                    }
                    districts.add(district);
                }
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public OptionsPickerView getPickerView() {
        return pvOptions;
    }

    public TimePickerView getTimePickerView() {
        return timePv;
    }

    /**
     * Each level is looked up only if the level above was found. indexOf gives the first match or
     * -1, and the deepest level found decides which overload is called. Example: province at index
     * 2 with an unknown city calls setSelectOptions(2). If the province is not found, nothing is
     * selected.
     */
    public void setSelectOptions(String province, String city, String district){
        int option1Index = -1, option2Index = -1, option3Index = -1;
        if (!TextUtils.isEmpty(province)){
            option1Index = provinceBeanList.indexOf(province);
        }
        if (!TextUtils.isEmpty(city) && option1Index != -1){
            if (cityList.get(option1Index).size() > 0){
                option2Index = cityList.get(option1Index).indexOf(city);
            }
        }
        if (!TextUtils.isEmpty(district) && option1Index != -1 && option2Index != -1){
            if (districtList.get(option1Index).get(option2Index).size() > 0){
                option3Index = districtList.get(option1Index).get(option2Index).indexOf(district);
            }
        }
        if (option1Index != -1 && option2Index != -1 && option3Index != -1){
            pvOptions.setSelectOptions(option1Index, option2Index, option3Index);
        }else if (option1Index != -1 && option2Index != -1){
            pvOptions.setSelectOptions(option1Index, option2Index);
        }else if (option1Index != -1){
            pvOptions.setSelectOptions(option1Index);
        }
    }

}
