/*
 * Turns the Facebook Graph API reply for the signed-in user into an SnsAuthResult and hands it to
 * the subject owned by LoginResultCallback. An error reply becomes onError with an
 * SnsAuthException carrying the Graph error message. A successful reply emits the result and then
 * completes. Both paths push to the subject only when it has observers.
 */
package app.sns.auth

import android.text.TextUtils
import app.constant.Gender
import app.constant.SnsChannel
import app.format.AppLogger
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException
import org.json.JSONObject

internal class FacebookLoginCallback(private val callback: FacebookAuthModule.LoginResultCallback) : GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(user: JSONObject?, response: GraphResponse?) {
        // The error check comes first, so a reply that carries an error is never parsed for user
        // fields.
        if (response?.error != null) {
            // 로그인 실패
            if (callback.subject.hasObservers()) callback.subject.onError(SnsAuthException(SnsChannel.FACEBOOK, response.error.errorMessage))
        } else {
            // 로그인 성공
            val user = user!!
            var id: String? = null
            var name: String? = null
            var email: String? = null
            var picture: String? = null
            var gender: Gender = Gender.UNDEFINED
            try {
                // Each field stays null when its key is absent from the JSON.
                id = if (user.has("id")) user.getString("id") else null
                name = if (user.has("name")) user.getString("name") else null
                email = if (user.has("email")) user.getString("email") else null
                val genderStr = if (user.has("gender")) user.getString("gender") else null
                // Only the exact strings "male" and "female" set a gender; anything else, or no
                // gender key, leaves UNDEFINED.
                if (TextUtils.equals(genderStr, "male")) {
                    gender = Gender.MALE
                } else if (TextUtils.equals(genderStr, "female")) {
                    gender = Gender.FEMALE
                }
                // The picture URL sits three levels deep, as in {"picture":{"data":{"url":...}}};
                // a missing level leaves picture null.
                if (user.has("picture")) {
                    val pictureObj = user["picture"] as JSONObject
                    if (pictureObj.has("data")) {
                        val dataObj = pictureObj["data"] as JSONObject
                        if (dataObj.has("url")) {
                            picture = dataObj.getString("url")
                        }
                    }
                }
                AppLogger.debug("user : $user")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val result = SnsAuthResult(
                    0,
                    SnsChannel.FACEBOOK,
                    id!!,
                    picture,
                    email,
                    name,
                    gender)
            // With no observers, the result is dropped and the subject is neither given a value
            // nor completed.
            if (callback.subject.hasObservers()) {
                callback.subject.onNext(result)
                callback.subject.onComplete()
            }
        }
    }
}
