/*
 * Runs an after-sales request form for a drug order: the user picks preset problems and one
 * resolution method in two grids, may describe both in text, may attach photos, and submits.
 * afterOnCreate reads the order number from the intent, fetches the resolution methods over HTTP
 * to fill the second grid, and wires the submit button, which validates the choices and calls
 * commit. The problem grid's adapter writes selections into the static str_problem list while
 * rendering, and submit joins that list into the content text. commit either uploads the photos
 * first and chains the form post onto the upload result, or posts the form directly; on success it
 * closes the screen and emits events.
 */
package com.cn.milezo.patient;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.adapter.NoScrollGirdview;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.ProblemBean;
import com.cn.milezo.patient.helper.ImageIdsHelper;
import com.cn.milezo.patient.tool.SelectPhotoDialog;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import me.lxz.photopicker.camera.OnPhotoPickFinsh;
import me.lxz.photopicker.camera.PictureSelector;
import me.lxz.photopicker.tools.PhotoGridManager;
import me.lxz.photopicker.tools.QQPhotoGridManager;
import me.lxz.photopicker.view.NoScrollGridview;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;

@LayoutId(R.layout.activity_drugs_problem_commit)
public class Activity_Drugs_Problem_Commit extends BaseLangActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    /**
     * Image reference string built from the upload response; it starts empty and is only sent as
     * the images part when non-empty.
     */
    private String image = "";
    @BindView(R.id.txt_call)
    TextView txt_call;
    //遇到的问题
    @BindView(R.id.editText)
    EditText editText;


    @BindView(R.id.gridview1)
    NoScrollGridview gridview1;


    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.edt_solve)
    EditText edtSolve;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.gird_problem)
    NoScrollGirdview girdProblem;
    /**
     * number comes from the launching intent and is sent as the number field of both submit paths
     * and passed to the details screen.
     */
    String number, time;
    String problem_type = "1";
    String problem_item = "";
    String problem = "";
    String solve = "";
    /**
     * Preset problem texts currently chosen; static, so it is shared by every instance of this
     * screen and outlives it. It is updated only inside ProblemAdapter.getView, so it matches
     * isChoice only after the grid has re-rendered.
     */
    public static ArrayList<String> str_problem = new ArrayList();
    /**
     * Last preset index tapped, or -1 if none has been tapped; it is not reset when that preset is
     * tapped off, so submit's first check only sees whether any preset was ever tapped.
     */
    int problem_temp = -1;
    /**
     * 1 while the last entry (index 5) is selected, -1 otherwise; with 1, submit requires text.
     */
    int problem_other = -1;
    ProblemAdapter problemAdapter;
    SolveAdapter solveAdapter;
    /**
     * Order matters: indices 0-4 are presets that toggle independently and index 5 is the
     * exclusive last entry handled in ProblemAdapter.setSelect.
     */
    String[] problemTexts = new String[]{"药品包装漏了", "快递寄丢了", "服药后有不良反应", "药品有质量问题", "快递长时间未寄到", "其它"};
    @BindView(R.id.gird_solve)
    NoScrollGirdview girdSolve;
    /**
     * Key of the chosen resolution method from the fetched ProblemBean list, -1 until one is
     * tapped; sent as the method field.
     */
    public int str_solve = -1;

    @Override
    public void afterOnCreate(@Nullable Bundle bundle) {

        titile.setText("售后申请");
        number = getIntent().getStringExtra("number");
        time = getIntent().getStringExtra("time");

        txt_call.setVisibility(View.VISIBLE);
        txt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApply.createTelPhone(v);
            }
        });
        initPhoto();
        // The solve grid gets its adapter only when this request succeeds; on error it stays
        // empty, str_solve stays -1, and submit keeps asking for a solution.
        AsHttp.create().url("https://api.pharmacy.example/v1/prescriptionvisit/getmethod").subscribe(new SuchObsever<List<ProblemBean>>() {
            @Override
            public void accept(@NonNull List<ProblemBean> strings) throws Exception {
                solveAdapter = new SolveAdapter(strings);
                girdSolve.setAdapter(solveAdapter);
                girdSolve.setOnItemClickListener(solveAdapter);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        problemAdapter = new ProblemAdapter();
        girdProblem.setAdapter(problemAdapter);
        girdProblem.setOnItemClickListener(problemAdapter);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation order: a problem must come from a tapped preset or from text, the
                // last entry additionally requires text, then a solution must be chosen.
                if (problem_temp == -1 && "".equals(editText.getText().toString())) {
                    D.show("请描述你遇到的问题");
                } else if ("".equals(editText.getText().toString()) && problem_other == 1) {
                    D.show("请描述你遇到的问题");
                } else {
                    if (str_solve == -1) {
                        D.show("请选择您希望的解决方案");
                    } else {
                        // Example: with presets A and B chosen and text T, problem_item is A,B and
                        // problem becomes A,B,T; with no presets it is just T. With presets but
                        // empty text, a trailing comma remains.
                        problem_item = listToString(str_problem, ',');
                        if ("".equals(problem_item)) {
                            problem = editText.getText().toString();
                        } else {
                            problem = problem_item + "," + editText.getText().toString();
                        }
                        solve = edtSolve.getText().toString();
                        commit();
                    }
                }

            }
        });

    }

    /**
     * Shows the progress dialog and sends the request; the success and error callbacks and the
     * catch block each hide it again.
     */
    public void commit() {
        showDialog();
        final List<Uri> uris = photoGridManager.getUrls();
        if (!uris.isEmpty()) {
            MultipartBody.Builder build = new MultipartBody.Builder();
            build.setType(MultipartBody.FORM);
            try {
                for (int i = 0; i < uris.size(); i++) {
                    // Converts the Uri back to a File through java.net.URI, which works for the
                    // file: Uris added in initPhoto; a Uri of another form makes this throw,
                    // landing in the catch below.
                    File file = new File(new URI(uris.get(i).toString()));
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    String filenName = file.getName();
                    // Each photo becomes its own images[] part named after its file, so all photos
                    // go up in one request.
                    build.addFormDataPart("images[]", filenName, requestBody);
                }

                MultipartBody body = build.build();
                // Upload the images first, then submit the problem with the returned image paths
                Api.service().uploadDrugs(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@NonNull Object o) throws Exception {
                        // The upload response is turned into the image string the form post
                        // carries; it is stored in the field, so it stays set after this call.
                        image = ImageIdsHelper.changImageArr(o.toString());
                        MultipartBody.Builder build = new MultipartBody.Builder();
                        build.setType(MultipartBody.FORM);
                        build.addFormDataPart("number", number);
                        build.addFormDataPart("content", "" + problem);
                        if (!TextUtils.isEmpty(image)) {
                            build.addFormDataPart("images", image);
                        }
                        // method carries the numeric key of the chosen solution, concatenated to a
                        // string.
                        build.addFormDataPart("method", str_solve+"");
                        build.addFormDataPart("method_describe", solve);
                        MultipartBody body = build.build();
                        return Api.service().createprescriptionvisit(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        // finish() only schedules the activity's end, so the toast, the navigation
                        // to this order's details screen, the events and hideDialog still run
                        // afterwards.
                        finish();
                        D.show("提交问题成功");
                        IntentUtils.goto_Drugs_Problem_Details(Activity_Drugs_Problem_Commit.this, number);
                        // Named events broadcast through Apollo to whatever has subscribed to
                        // them.
                        Apollo.emit("finish_drugs_details");
                        Apollo.emit("refresh_drugs_order");
                        hideDialog();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        D.show(e.toString());
                        hideDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } catch (Exception e) {
                D.show(e.toString());
                hideDialog();
            }

        } else {
            // Without photos the form goes straight to createprescriptionvisit with the same
            // fields as the chained request; on success it does not open the details screen.
            MultipartBody.Builder build = new MultipartBody.Builder();
            build.setType(MultipartBody.FORM);
            build.addFormDataPart("number", number);
            build.addFormDataPart("content", "" + problem);
            if (!TextUtils.isEmpty(image)) {
                build.addFormDataPart("images", image);
            }
            build.addFormDataPart("method", str_solve+"");
            build.addFormDataPart("method_describe", solve);
            MultipartBody body = build.build();

            Api.service().createprescriptionvisit(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Object o) {
                            hideDialog();
                            finish();
                            D.show("提交问题成功");
                            Apollo.emit("finish_drugs_details");
                            Apollo.emit("refresh_drugs_order");
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            hideDialog();
                            D.show(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    @OnClick(R.id.action_back)
    public void action_back() {
        finish();
    }

    private PictureSelector pick;

    private QQPhotoGridManager photoGridManager;

    /**
     * 初始化照片
     */
    public void initPhoto() {
        photoGridManager = new QQPhotoGridManager(gridview1, 10, 5);
        photoGridManager.setDrawableAdd(R.drawable.add_photo_after);
        photoGridManager.setDrawableDel(R.drawable.photo_del_black);
        photoGridManager.setOnItemAddAction(new PhotoGridManager.OnItemAction() {
            @Override
            public void onItemAciton(PhotoGridManager manager) {
                // The picker is capped at 10 minus the photos already held: with 3 photos chosen,
                // at most 7 more can be picked.
                pick = PictureSelector.create(getBaseContext(), null).setMaxFileCount(10 - photoGridManager.getUrls().size()).setListen(new OnPhotoPickFinsh() {
                    @Override
                    public void onPhotoPick(List<File> file) {
                        for (File f : file) {
                            // Picked files are stored as file: Uris, which commit converts back to
                            // Files for upload.
                            Uri uri = Uri.fromFile(f);
                            photoGridManager.getUrls().add(uri);
                        }
                        photoGridManager.getAdapter().notifyDataSetInvalidated();
                    }
                });

                new SelectPhotoDialog(Activity_Drugs_Problem_Commit.this, pick, false, photoGridManager);
            }
        });
    }

    /**
     * Appends every element followed by the separator, then cuts the final character: [A, B] with
     * ',' builds A,B, and returns A,B. An empty list returns an empty string directly, since there
     * is no trailing separator to cut.
     */
    public String listToString(List stringList, char separator) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            result.append(stringList.get(i)).append(separator);
        }
        return stringList.isEmpty() ? "" : result.toString().substring(0, result.toString().length() - 1);
    }

    /**
     * Single-choice grid over the fetched methods: temp is the highlighted position, and a tap
     * also copies that item's key into str_solve.
     */
    public class SolveAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        List<ProblemBean> solveBeans;
        int temp = -1;

        public SolveAdapter(List<ProblemBean> solveBeans) {
            this.solveBeans = solveBeans;
        }

        @Override
        public int getCount() {
            return solveBeans.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            // A new view is inflated on every call, so unselected items always show the layout's
            // default look and only temp's item is restyled.
            view = LayoutInflater.from(Activity_Drugs_Problem_Commit.this).inflate(R.layout.txt_problem, null);
            TextView txt = view.findViewById(R.id.txt_content);
            txt.setText(solveBeans.get(position).name);

            if (temp == position) {
                txt.setBackgroundResource(R.drawable.shape_round_red_empty_r10);
                txt.setTextColor(Color.parseColor("#EB5245"));
            }
            return view;
        }

        public void setSelect(int i) {
            this.temp = i;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            str_solve = solveBeans.get(i).key;
            setSelect(i);
            notifyDataSetChanged();
        }
    }

    /**
     * Multi-choice grid over problemTexts, with isChoice holding one flag per text.
     */
    public class ProblemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        int temp = -1;
        int clickTemp = -1;
        TextView txt;
        private boolean[] isChoice;

        public ProblemAdapter() {
            isChoice = new boolean[problemTexts.length];
            for (int i = 0; i < problemTexts.length; i++) {
                isChoice[i] = false;
            }
        }

        @Override
        public int getCount() {
            return problemTexts.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            view = LayoutInflater.from(Activity_Drugs_Problem_Commit.this).inflate(R.layout.txt_problem, null);
            txt = view.findViewById(R.id.txt_content);
            txt.setText(problemTexts[position]);
            // Rendering also syncs str_problem: a chosen text is added once, with contains
            // guarding against duplicates, and an unchosen one is removed.
            if (isChoice[position] == true) {
                if (!str_problem.contains(problemTexts[position])) {
                    str_problem.add(problemTexts[position]);
                }
                txt.setBackgroundResource(R.drawable.shape_round_red_empty_r10);
                txt.setTextColor(Color.parseColor("#EB5245"));

            } else {
                str_problem.remove(problemTexts[position]);
            }

            return view;
        }

        /**
         * Tapping 0-4 toggles that preset and clears index 5; tapping 5 selects it and clears all
         * presets. Tapping 5 again leaves it selected, so it is left only by tapping a preset.
         * Example: A chosen, tap 5, only 5 is chosen and problem_other is 1; tap 2, only 2 is
         * chosen and problem_other is -1.
         */
        public void setSelect(int i) {
            if (i < 5) {
                problem_other = -1;
                this.temp = i;
                problem_temp = i;
                isChoice[i] = !isChoice[i];
                isChoice[5] = false;
            } else {
                // "Other" clears every preset problem
                problem_other = 1;
                isChoice[0] = false;
                isChoice[1] = false;
                isChoice[2] = false;
                isChoice[3] = false;
                isChoice[4] = false;
                isChoice[5] = true;
            }
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            setSelect(i);
            // notifyDataSetChanged reruns getView, which is what moves the new flags into
            // str_problem before submit reads it.
            notifyDataSetChanged();
        }
    }
}
