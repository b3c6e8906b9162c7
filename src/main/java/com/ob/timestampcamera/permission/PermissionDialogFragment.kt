/*
 * Shows a dialog that reports which permissions the app has and lets the user choose one of two
 * options. When the dialog is created, it checks the camera permission and both storage
 * permissions, then enables or disables the child views of three row groups to match. The chosen
 * option goes back to the caller as a fragment result on parentFragmentManager, so the caller must
 * register a listener there under "key_fragment_option".
 */
package com.ob.timestampcamera.permission

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.dorrolia.baseutil.log.FMLog
import com.ob.timestampcamera.databinding.DialogCustomPermissonBinding

class PermissionDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        private const val TAG = "CustomPermissionDialogFragment"
    }

    /**
     * The binding is inflated on first use with requireActivity, so it must not be touched before
     * the fragment is attached. onCreateDialog is where it is first used. There is no parent view
     * because the dialog takes the root through setView.
     */
    private val binding by lazy {
        DialogCustomPermissonBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            requireActivity(),
            permission
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Only the direct children change. Views nested deeper inside a child keep their own enabled
     * state.
     */
    private fun setItemsEnabled(layout: LinearLayout, enabled: Boolean) {
        layout.children.forEach {
            it.isEnabled = enabled
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Both buttons post to "key_fragment_option" before dismissing. The boolean
            // "key_option_auth" is true for itTitleTv4 and false for itTitleTv3.
            binding.itTitleTv4 -> {
                parentFragmentManager.setFragmentResult(
                    "key_fragment_option",
                    Bundle().apply { putBoolean("key_option_auth", true) }
                )
                dismiss()
            }

            binding.itTitleTv3 -> {
                parentFragmentManager.setFragmentResult(
                    "key_fragment_option",
                    Bundle().apply { putBoolean("key_option_auth", false) }
                )
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val cameraGranted = hasPermission(Manifest.permission.CAMERA)
        // Album access counts as granted only if both the read and write storage permissions are
        // held. If either is missing, that row group is disabled.
        val albumGranted =
            hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        FMLog.debug(TAG, "camera=$cameraGranted, voice=true, album=$albumGranted")
        binding.itTitleTv3.setOnClickListener(this)
        binding.itTitleTv4.setOnClickListener(this)

        // customViewBack shows the camera state and customTitleBg shows the album state.
        setItemsEnabled(binding.customViewBack, cameraGranted)
        // The voice item is always shown as granted
        setItemsEnabled(binding.itValBlockView, true)
        setItemsEnabled(binding.customTitleBg, albumGranted)

        // The AlertDialog is built around the inflated root each time this runs. Its enabled
        // states reflect the permissions at the moment it was created.
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        return alertDialog
    }

}
