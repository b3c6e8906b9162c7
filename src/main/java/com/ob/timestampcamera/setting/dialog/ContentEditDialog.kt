/*
 * Shows a bottom dialog for editing one text value from a ContentEditData and reports the outcome
 * to an EditListener. The launcher builds the dialog, attaches the listener and shows it. onCreate
 * then wires the three buttons, fills the title and input from the data, sizes the input box, and
 * opens the keyboard once the view is laid out. Confirm passes the edited text back only when it
 * differs from the original content, while restore leaves the dialog open for the listener to
 * handle.
 */
package com.ob.timestampcamera.setting.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.ob.timestampcamera.R
import app.edit.content.ContentEditData
import app.screen.DensityUtil
import app.ui.ext.moveCursorToEnd
import app.ui.ext.attachPressFeedback
import common.base.util.ImeUtils
import app.ui.dialog.TranslucentDialog
import com.ob.timestampcamera.databinding.DialogSettingContentEditBinding

class ContentEditDialog(context: Context, mData: ContentEditData) :
    TranslucentDialog(context, R.style.BottomDialog2), View.OnClickListener {

    /**
     * Callbacks receive the dialog itself so a listener can close it, which matters for onRestore
     * because that button does not dismiss on its own.
     */
    interface EditListener {
        fun onConfirm(dialog: Dialog, content: String)
        fun onRestore(dialog: Dialog)
    }

    companion object Launcher {
        fun show(context: Context, data: ContentEditData, listener: EditListener): ContentEditDialog {
            val dialog = ContentEditDialog(context, data)
            dialog.setListener(listener)
            dialog.show()
            return dialog
        }
    }

    private val vb by lazy { DialogSettingContentEditBinding.inflate(layoutInflater, null, false) }
    private val mData = mData
    private var listener : EditListener? = null

    fun setListener(listener: EditListener?){
        this.listener = listener
    }

    override fun onClick(v: View?) {
        if (v == vb.textView1){
            dismiss()
        } else if (v == vb.textView3)  {
            // Null editor text counts as empty, so clearing a field that started empty reports
            // nothing.
            val newContent = vb.etContentInput.text?.toString() ?: ""
             // Only report the content when it actually changed
             if (mData.originContent != newContent)  {
                 listener?.onConfirm(this, newContent)
             }
            dismiss()
        } else if (v == vb.tvBtnRestore)  {
            listener?.onRestore(this)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb.textView1.setOnClickListener(this)
        vb.textView3.setOnClickListener(this)
        vb.tvBtnRestore.setOnClickListener(this)
        vb.tvBtnRestore.attachPressFeedback()

        bindData(mData)
        setContentView(vb.root)

        // Posted so the keyboard request runs after the root is attached and laid out; focus and a
        // cursor at the end let typing append to the existing text.
        vb.root.post{
            ImeUtils.showKeyboard(context, vb.etContentInput)
            vb.etContentInput.requestFocus()
            vb.etContentInput.moveCursorToEnd()
        }
    }

    private fun bindData(data: ContentEditData) {
        vb.textView4.text = data.title
        vb.etContentInput.setText(data.originContent)
        // Horizontal padding is kept while vertical padding is replaced: zero for the 44 dp
        // single-line field, 10 dp top and bottom for the 120 dp box; a null layoutParams skips
        // the height change.
        val oldStart = vb.etContentInput.paddingStart
        val oldEnd = vb.etContentInput.paddingEnd
        // Input area 0 is a single-line field, anything else a multi-line box
        if (data.inputArea == 0) {
            vb.etContentInput.layoutParams?.height = DensityUtil.dpToPx(44)
            vb.etContentInput.gravity = Gravity.CENTER_VERTICAL
            vb.etContentInput.setPadding(oldStart, 0, oldEnd, 0)
        } else {
            vb.etContentInput.layoutParams?.height = DensityUtil.dpToPx(120)
            vb.etContentInput.gravity = Gravity.START or Gravity.TOP
            vb.etContentInput.setPadding(oldStart, DensityUtil.dpToPx(10f), oldEnd, DensityUtil.dpToPx(10f))
        }
    }
}
