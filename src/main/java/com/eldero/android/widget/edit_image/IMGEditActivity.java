/*
 * Runs the picture editor screen around one IMGView. onCreate decodes the picture from the Uri
 * extra and hands it to the canvas. It then wires the option bar and the clip bar, so each button
 * only sets the canvas's mode, pen colour, marks or rotation. The two bars share vsOp and are
 * swapped with setDisplayedChild. Every exit ends the activity with a result: a bad picture or
 * cancel gives RESULT_CANCELED, and done goes through save().
 */
package com.eldero.android.widget.edit_image;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.R;
import com.eldero.android.widget.databinding.ImageEditActivityBinding;
import com.eldero.android.widget.databinding.ImageEditClipLayoutBinding;
import com.eldero.android.widget.databinding.ImageEditOptLayoutBinding;
import com.eldero.android.widget.databinding.ImageTextDialogBinding;
import com.eldero.android.widget.edit_image.view.IMGView;

import java.io.File;
import java.io.Serializable;

/**
 * Edits a picture before it is sent: doodle in the chosen colour, mosaic, text, undo, and turning
 * it in the clip bar. The picture comes as the file Uri IMAGE_URI; done saves the result as JPEG
 * to IMAGE_SAVE_PATH (a File or a path) and returns RESULT_OK, cancel returns RESULT_CANCELED.
 */
public class IMGEditActivity extends Activity {

    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";

    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";

    private ImageEditActivityBinding binding;

    private ImageEditOptLayoutBinding opt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ImageEditActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // vsOp's children are bound by position: child 0 is the option bar and child 1 the clip
        // bar. The layout must keep that order, and every setDisplayedChild(0) or
        // setDisplayedChild(1) call below relies on it.
        opt = ImageEditOptLayoutBinding.bind(binding.vsOp.getChildAt(0));
        ImageEditClipLayoutBinding clip = ImageEditClipLayoutBinding.bind(binding.vsOp.getChildAt(1));

        Uri uri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        // Only the Uri's path is used, so only a Uri whose path is a readable file works; 1080 and
        // 1920 go to BitmapUtils as size bounds. A missing extra or a failed decode leaves bitmap
        // null and ends the screen at once, before any listener is set.
        Bitmap bitmap = uri == null ? null : BitmapUtils.getBitmap(uri.getPath(), 1080, 1920);
        if (bitmap == null) {
            ToastUtils.showShort(R.string.base_image_edit_unreadable);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        binding.imageCanvas.setImageBitmap(bitmap);

        // Choosing doodle or mosaic switches the canvas mode and shows that mode's sub-panel page:
        // page 0 holds the colours and page 1 the mosaic controls.
        opt.rgModes.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_doodle) {
                binding.imageCanvas.setMode(IMGView.Mode.DOODLE);
                // The colour listener below fires only on a change, so the current pick is copied
                // here; that makes the first doodle stroke use the colour already shown as
                // checked.
                binding.imageCanvas.setPenColor(opt.cgColors.getCheckColor());
                opt.layoutOpSub.setVisibility(View.VISIBLE);
                opt.vsOpSub.setDisplayedChild(0);
            } else if (checkedId == R.id.rb_mosaic) {
                binding.imageCanvas.setMode(IMGView.Mode.MOSAIC);
                opt.layoutOpSub.setVisibility(View.VISIBLE);
                opt.vsOpSub.setDisplayedChild(1);
            }
        });
        opt.cgColors.setOnCheckedChangeListener((group, checkedId) ->
                binding.imageCanvas.setPenColor(opt.cgColors.getCheckColor()));
        opt.btnUndo.setOnClickListener(v -> binding.imageCanvas.undo());
        opt.btnText.setOnClickListener(v -> showTextDialog());
        opt.btnClip.setOnClickListener(v -> {
            binding.imageCanvas.setMode(IMGView.Mode.NONE);
            // clearCheck fires the mode listener with id -1, which matches neither branch, so the
            // NONE mode set just above stays.
            opt.rgModes.clearCheck();
            opt.layoutOpSub.setVisibility(View.GONE);
            binding.vsOp.setDisplayedChild(1);
        });
        opt.tvCancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        opt.tvDone.setOnClickListener(v -> save());

        clip.ibClipRotate.setOnClickListener(v -> binding.imageCanvas.rotate());
        clip.tvClipReset.setOnClickListener(v -> binding.imageCanvas.reset());
        clip.ibClipDone.setOnClickListener(v -> binding.vsOp.setDisplayedChild(0));
        // reset() clears every mark and rotation back to the picture first shown, so cancelling
        // the clip bar also drops doodles and text made before it.
        clip.ibClipCancel.setOnClickListener(v -> {
            binding.imageCanvas.reset();
            binding.vsOp.setDisplayedChild(0);
        });
    }

    private void showTextDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageTextDialogBinding text = ImageTextDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(text.getRoot());
        text.tvCancel.setOnClickListener(v -> dialog.dismiss());
        text.tvDone.setOnClickListener(v -> {
            // The text takes the colour checked in the pen colour group; addText ignores empty
            // text.
            binding.imageCanvas.addText(text.etText.getText().toString(), opt.cgColors.getCheckColor());
            dialog.dismiss();
        });
        dialog.show();
    }

    private void save() {
        Serializable extra = getIntent().getSerializableExtra(EXTRA_IMAGE_SAVE_PATH);
        // The save path may come as a File or a String. A String extra is also Serializable, so it
        // fails the File test and is read again with getStringExtra. Either way the reply carries
        // the path as a String.
        String path = extra instanceof File ? ((File) extra).getAbsolutePath() : getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH);
        Bitmap result = binding.imageCanvas.getResult();
        // A missing path, an empty canvas or a failed JPEG write all end as RESULT_CANCELED with a
        // toast; finish() runs in both cases.
        if (path == null || result == null || !BitmapUtils.save(result, path, Bitmap.CompressFormat.JPEG)) {
            ToastUtils.showShort(R.string.base_image_edit_save_failed);
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_SAVE_PATH, path));
        }
        finish();
    }
}
