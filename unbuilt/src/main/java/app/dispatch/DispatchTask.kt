/*
 * Performs one deferred call as a Runnable. type picks one of eight branches, the last covering
 * any value above 6 or below 0. Each branch casts obj and arg to the types it needs, so a type
 * that does not match the passed objects throws ClassCastException when run. Branches 0 to 4
 * deliver results through registries, receivers or dispatchers. Branches 5 and up forward camera2
 * capture work or callbacks.
 */
package app.dispatch

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import app.callback.ResultCallbackHolder
import app.camera.CameraSessionHolder
import app.camera.CaptureCallbackHolder
import app.camera.StateCallbackHolder
import app.capture.CaptureSpec
import app.dispatch.ProductQueryBuilder
import app.provider.ProviderContract
import app.provider.ResultDispatcher
import app.receiver.ReceiverHolder
import app.result.ActivityResultValue
import app.dispatch.l_2
import f.b_2
import f.e_2
import f.h_2
import java.io.Serializable

class DispatchTask(
    val obj: Any,
    val id: Int,
    val arg: Any,
    val type: Int
) : Runnable {

    // Constructor for 4-arg initialization (swapped id and arg from declaration order)
    constructor(obj: Any, arg: Any, id: Int, type: Int): this(obj, id, arg, type)

    override fun run() {
        when (type) {
            0 -> {
                // With no key in manager.a for id, nothing happens. If the entry in e or its a is
                // null, the result is stored in f under the key and the key is removed from g.
                // Otherwise the callback fires only if the key was still in d, and removing the
                // key makes that delivery happen at most once.
                val result = (arg as ProductQueryBuilder).value as Serializable
                val manager: h_2 = obj as l_2
                val rKey = manager.a[id] as String?
                if (rKey != null) {
                    val callback = manager.e[rKey] as e_2?
                    if (callback?.a == null) {
                        manager.g.remove(rKey)
                        manager.f[rKey] = result
                    } else {
                        val cb = callback.a as b_2<Any>
                        if (manager.d.remove(rKey)) {
                            cb.a(result)
                        }
                    }
                }
            }
            1 -> {
                // The SendIntentException is wrapped in an Intent under the activity-result
                // intent-sender action. It is passed with id and result code 0, the value of
                // Activity.RESULT_CANCELED.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", arg as IntentSender.SendIntentException)
                val registry = obj as l_2
                registry.a(id, 0, intent)
            }
            2 -> {
                val holder = (obj as ReceiverHolder).target as ResultCallbackHolder
                holder.deliver(id, arg as Serializable)
            }
            3 -> {
                (obj as ResultDispatcher).deliverResult(id, arg as ActivityResultValue)
            }
            4 -> {
                (obj as ResultDispatcher).deliverProvider(id, arg as ProviderContract)
            }
            5 -> {
                (obj as CameraSessionHolder).processCapture(arg as CaptureSpec, id)
            }
            // In camera2 terms, id is passed as the aborted sequence id here and as the error code
            // in the last branch.
            6 -> {
                ((obj as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureSequenceAborted(arg as CameraCaptureSession, id)
            }
            else -> {
                ((obj as StateCallbackHolder).callback as CameraDevice.StateCallback).onError(arg as CameraDevice, id)
            }
        }
    }
}
