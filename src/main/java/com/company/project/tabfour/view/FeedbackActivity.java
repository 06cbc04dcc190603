/*
 * Collects picture paths from the gallery into paths and thumbs, which the grid adapter shows. On
 * submit it uploads every picture in order before sending the text with the uploaded names.
 * Uploads run strictly one after another through uploadFrom, each success starting the next, so
 * names keep the order of paths. A failed upload stops the chain and nothing is submitted, and a
 * later submit starts again from the first picture.
 */
package com.company.project.tabfour.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.model.body.BodySubmitAQ;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.core.base.common.api.UploadApi;
import app.core.base.util.helper.GlideImageEngine;
import app.ui.adapter2.PhotoGridAdapter;
import app.ui.permission.FeedbackPermissions;
import permissions.dispatcher.PermissionRequest;

/**
 * A problem or suggestion, with up to four pictures: the pictures are uploaded first, then the
 * text goes to submitAQ with their stored names.
 */
public class FeedbackActivity extends MyBaseActivity {

    private static final int PICK_PICTURES = 401;
    private static final int MAX_PICTURES = 4;

    /**
     * Local file paths of the chosen pictures, in the order they were added; this is also the
     * upload order.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Holds the same entries as paths, since each picked path is added to both lists.
     */
    private final List<String> thumbs = new ArrayList<>();
    private PhotoGridAdapter adapter;
    private EditText etContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitleText("投诉和建议");
        etContent = findViewById(R.id.etContent);
        adapter = new PhotoGridAdapter(paths, thumbs, this);
        adapter.setMaxCount(MAX_PICTURES + 1);
        GridView grid = findViewById(R.id.gvPictures);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Only the cell at position paths.size(), just past the last picture, starts the
            // permission check and the picker. Taps on the pictures themselves do nothing here.
            if (position == paths.size()) {
                FeedbackPermissions.withPermissions(this, "image", PICK_PICTURES);
            }
        });
        findViewById(R.id.btSubmit).setOnClickListener(v -> {
            if (isInputEmpty(etContent)) {
                showToast("请描述您的问题或建议");
            } else {
                // Starts uploading from the first picture with a fresh name list, so a retry never
                // mixes in names from an earlier failed attempt.
                uploadFrom(0, new ArrayList<>());
            }
        });
    }

    /**
     * The picker allows only the remaining room. For example, with three pictures already chosen
     * it lets one more be picked.
     */
    public void openPicker(String type, int requestCode) {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.createEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(MAX_PICTURES - paths.size())
                .isCompress(true)
                .forResult(requestCode);
    }

    public void showPermissionRationale(PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage(R.string.camera_permission_for_bar_scan)
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("不允许", (dialog, which) -> request.cancel())
                .show();
    }

    public void onPermissionNeverAskAgain() {
        showToast("没有相机和存储权限，无法添加图片");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FeedbackPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PICTURES && resultCode == RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Prefers the compressed file and falls back to the original when no compressed
                // path was set.
                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                paths.add(path);
                thumbs.add(path);
            }
            // New picks are appended after the existing ones, then the adapter is given both
            // lists.
            adapter.updateData(paths, thumbs);
        }
    }

    /** Uploads the pictures one after another, then submits the text with their names. */
    private void uploadFrom(int index, List<String> names) {
        // With two paths, index 0 uploads the first picture and adds its name, index 1 uploads the
        // second, and index 2 equals the size, so both names are submitted. With no pictures, the
        // text is submitted right away with an empty array.
        if (index == paths.size()) {
            submit(names);
            return;
        }
        UploadApi.upload(this, paths.get(index), new UploadApi.UploadCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                names.add(result.optString("name"));
                uploadFrom(index + 1, names);
            }

            @Override
            public void onFailed() {
                // The chain ends here: no later picture is uploaded and submit is not reached.
                showToast("图片上传失败，请重新提交");
            }
        });
    }

    private void submit(List<String> names) {
        BodySubmitAQ body = new BodySubmitAQ(getInputText(etContent), names.toArray(new String[0]));
        RequestClient.getInstance().submitAQ(body).subscribe(new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object result) {
                showToast("提交成功，感谢您的反馈");
                finish();
            }
        });
    }
}
