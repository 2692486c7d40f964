/*
 * Shows a bottom-anchored choice sheet with album, camera and cancel entries, and launches a
 * PictureSelector in the matching mode when the user taps one. Construction first asks for storage
 * and camera permissions. Only when the callback reports them granted is the dialog built, shown
 * and wired. Both pick entries create the selector on the first tap and reuse it afterwards,
 * resetting its mode, crop flag and file limit each time, and they dismiss the sheet after
 * starting it. Picked files reach the SelectPhotoListen passed in, if any.
 */
package com.cn.milezo.patient.tool;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cn.milezo.patient.R;
import com.cn.milezo.patient.helper.PermissionTools;

import java.io.File;
import java.util.List;

import me.lxz.photopicker.camera.Mode;
import me.lxz.photopicker.camera.OnPhotoPickFinsh;
import me.lxz.photopicker.camera.PictureSelector;
import me.lxz.photopicker.tools.QQPhotoGridManager;

public class SelectPhotoDialog {
    /**
     * Filled in by createDialogStart from the inflated layout; null until permission is granted
     * and the dialog is built.
     */
    TextView txtPopAlbum;
    TextView txtPopCamera;
    TextView txtPopCancel;
    private Context context;
    private SelectPhotoListen listen;
    /**
     * Passed to the selector as its crop flag on every launch.
     */
    private boolean isCut;
    /**
     * Chooses the file limit: when true, 8 minus the selector's current file count, otherwise
     * exactly 1. Starts false.
     */
    private boolean isGridMode = false;
    /**
     * Shared by both pick entries, so one selector is reused across taps. With the listener
     * constructor it stays null until the first pick tap creates it.
     */
    private PictureSelector pick;
    /**
     * Assigned in createDialogStart or through setDialog; it stays null if permission is refused.
     */
    private AlertDialog dialog;

    public AlertDialog getDialog() {
        return dialog;
    }

    public SelectPhotoDialog setDialog(AlertDialog dialog) {
        this.dialog = dialog;
        return this;
    }

    /**
     * With a non-null pick, the click handlers never attach a listener, so results go wherever
     * that selector was already set to send them.
     */
    public SelectPhotoDialog(Activity context, PictureSelector pick, boolean isCut, QQPhotoGridManager manager) {
        this.context = context;
        this.isCut = isCut;
        this.pick = pick;
        this.manager = manager;
        createDialog(context);
    }

    /**
     * Leaves pick null, so the first tap creates a selector whose results are forwarded to listen.
     */
    public SelectPhotoDialog(Activity context, boolean isCut, SelectPhotoListen listen) {
        this.context = context;
        this.isCut = isCut;
        this.listen = listen;
        createDialog(context);
    }

    public TextView getTxtPopAlbum() {
        return txtPopAlbum;
    }

    public SelectPhotoDialog setTxtPopAlbum(TextView txtPopAlbum) {
        this.txtPopAlbum = txtPopAlbum;
        return this;
    }

    public TextView getTxtPopCamera() {
        return txtPopCamera;
    }

    public SelectPhotoDialog setTxtPopCamera(TextView txtPopCamera) {
        this.txtPopCamera = txtPopCamera;
        return this;
    }

    public TextView getTxtPopCancel() {
        return txtPopCancel;
    }

    public SelectPhotoDialog setTxtPopCancel(TextView txtPopCancel) {
        this.txtPopCancel = txtPopCancel;
        return this;
    }

    /**
     * Read only when the album entry reuses the selector, to cap new picks at 8 minus the URLs the
     * manager already holds.
     */
    private QQPhotoGridManager manager;

    public void createDialog(Activity activity) {
        // Storage read/write plus camera, covering both the album entry and the camera entry.
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionTools.requestPermissions(permission, activity, new PermissionTools.PermissionCallBack() {
            @Override
            public void isPermiss(boolean permiss) {
                // On refusal nothing is built, so no sheet appears and dialog stays null.
                if (permiss) {
                    createDialogStart();
                }
            }
        });

    }

    public void createDialogStart() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_picture, null);


        dialog = new AlertDialog.Builder(context, R.style.Theme_Design_BottomSheetDialog).create();
        // Shown before setContentView because AlertDialog installs its own layout when first
        // shown, which would replace content set earlier.
        dialog.show();
        dialog.setContentView(contentView);


        // 在底部显示
        Window dialogWindow = dialog.getWindow();

        txtPopAlbum = (TextView) contentView.findViewById(R.id.txt_pop_album);
        txtPopCamera = (TextView) contentView.findViewById(R.id.txt_pop_camera);
        txtPopCancel = (TextView) contentView.findViewById(R.id.txt_pop_cancel);

        // Sets bottom gravity, the input-method slide animation, zero decor padding and full width
        // so the sheet spans edge to edge at the bottom. Skipped if the dialog has no window.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(android.R.style.Animation_InputMethod);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            // 获得window窗口的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // 设置窗口宽度为充满全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 设置窗口高度为包裹内容
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //将属性设置给窗口
            dialogWindow.setAttributes(lp);
        }

        // The getters return the views just looked up; cancel only dismisses the sheet.
        getTxtPopCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        getTxtPopCamera().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first tap, builds a camera-mode selector that hands its results to the
                // listener's onSelectAlbum when a listener exists.
                if (pick == null) {
                    pick = PictureSelector.create(view.getContext(), Mode.SYSTEM_CAMERA, isCut).setListen(new OnPhotoPickFinsh() {
                        @Override
                        public void onPhotoPick(List<File> photos) {
                            if (listen != null)
                                listen.onSelectAlbum(photos);
                        }
                    });
                    if (isGridMode)
                        pick.setMaxFileCount(8 - pick.getFiles().size());
                    else
                        pick.setMaxFileCount(1);
                } else {
                    // Example: in grid mode with 3 files already held, 8 − 3 = 5 more may be
                    // taken; otherwise the limit is 1.
                    if (isGridMode)
                        pick.setMaxFileCount(8 - pick.getFiles().size());
                    else
                        pick.setMaxFileCount(1);
                    // A reused selector may last have run in album mode, so its mode and crop flag
                    // are reset to camera and isCut before starting.
                    pick.setCut(isCut).setMode(Mode.SYSTEM_CAMERA);
                }
                // Starts the picker first and then dismisses, so the sheet closes once the picker
                // has been launched.
                pick.start();
                dialog.dismiss();
            }
        });


        getTxtPopAlbum().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the camera entry but uses the album-style mode; results go to the same
                // listener method.
                if (pick == null) {
                    pick = PictureSelector.create(view.getContext(), Mode.AS_WEIXIN_IMGCAPTRUE, isCut)
                            .setListen(new OnPhotoPickFinsh() {
                                @Override
                                public void onPhotoPick(List<File> photos) {
                                    if (listen != null)
                                        listen.onSelectAlbum(photos);
                                }
                            });
                    if (isGridMode)
                        pick.setMaxFileCount(8 - pick.getFiles().size());
                    else
                        pick.setMaxFileCount(1);
                } else {
                    // This reuse path takes its limit from manager rather than isGridMode. A null
                    // manager gives 1; a manager holding 3 URLs gives 8 − 3 = 5.
                    pick.setCut(isCut).setMaxFileCount(manager == null ? 1 : 8 - manager.getUrls().size()).setMode(Mode.AS_WEIXIN_IMGCAPTRUE);
                }
                pick.start();

                dialog.dismiss();

            }
        });

    }

    /**
     * Receives the picked files as a list of File objects from any selector created in this class.
     */
    public interface SelectPhotoListen {
        void onSelectAlbum(List<File> files);

        void onSelectCamera(List<File> files);
    }
}
