/*
 * Binds the article_comment_dialog layout, whose root must be a LinearLayout holding a counter
 * text, an edit field and a send text, each found by ID under that root. inflate creates the tree
 * and hands it to bind. bind checks the three IDs in a fixed order and either returns a holder
 * with all of them set or throws, so callers never get a partial binding.
 */
package com.eldero.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.article.R;

public final class ArticleCommentDialogBinding implements ViewBinding {
    @NonNull
    public final TextView changeTextNum;
    @NonNull
    public final EditText commentEdit;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtSend;

    private ArticleCommentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView changeTextNum, @NonNull EditText commentEdit, @NonNull TextView txtSend) {
        this.rootView = rootView;
        this.changeTextNum = changeTextNum;
        this.commentEdit = commentEdit;
        this.txtSend = txtSend;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ArticleCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleCommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.article_comment_dialog, parent, false);
        // With attachToParent true, the already inflated root is added through addView; passing a
        // null parent here then fails on the call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleCommentDialogBinding bind(@NonNull View rootView) {
        // Lookups run change_text_num, then comment_edit, then txt_send. If, say, comment_edit and
        // txt_send are both absent, the nesting stops at comment_edit and only that ID is
        // reported.
        int id = R.id.change_text_num;
        TextView changeTextNum = (TextView) rootView.findViewById(id);
        if (changeTextNum != null) {
            id = R.id.comment_edit;
            EditText commentEdit = (EditText) rootView.findViewById(id);
            if (commentEdit != null) {
                id = R.id.txt_send;
                TextView txtSend = (TextView) rootView.findViewById(id);
                if (txtSend != null) {
                    // A layout root that is not a LinearLayout fails this cast with a
                    // ClassCastException, not the NullPointerException below.
                    return new ArticleCommentDialogBinding((LinearLayout) rootView, changeTextNum, commentEdit, txtSend);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
