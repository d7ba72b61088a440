/*
 * Collects a name, ID card number, dialing prefix and mobile number, then sends them to bind the
 * user to the agent held in `AppSettings.gAgent`. `initUi` seeds the prefix field from the stored
 * area code and attaches three text watchers: one keeps a leading "+" on the prefix, one removes a
 * digit typed into the name, and one clears a lone "0" in the mobile field. A `combineLatest` over
 * three fields enables the finish button only while all three are non-empty. Tapping it runs
 * `requestMe`, which checks each field in order and, on success, refreshes user info and closes
 * the screen.
 */
package com.renladex.bike.ui.user.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher

import com.renladex.bike.BaseUiActivity
import com.renladex.bike.R
import com.renladex.bike.api.ApiClient
import com.renladex.bike.api.userinfo.UserInfoRequester
import com.renladex.bike.model.request.BindingAgentRequest
import com.renladex.bike.settings.AppSettings
import com.jakewharton.rxbinding.widget.RxTextView
import com.luluyou.loginlib.model.response.ResponseModel
import com.luluyou.loginlib.util.StringUtils
import com.luluyou.loginlib.util.ToastUtil

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_perfect_info.*

import rx.Observable
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func3

class PerfectInfoActivity : BaseUiActivity() {

    companion object {
        /**
         * No extras are passed, so everything shown in the form comes from `AppSettings` and user
         * input.
         */
        fun launchPerfectInfoActivity(context: Context) {
            context.startActivity(Intent(context, PerfectInfoActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationBar.setTitleText(R.string.P0_4_4_W1)
        setContentView(R.layout.activity_perfect_info)
        // `initUi` must run after `setContentView`, because the synthetic view properties look up
        // views in the inflated layout.
        initUi()
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {

        // With an area code of 60, the field starts as "+60".
        etPhoneNo.setText("+" + AppSettings.getInstance().getAppSettings().areaCode)


        etPhoneNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Carries a decision from `onTextChanged` to `afterTextChanged`. It is true only when
            // text was inserted at position 0, nothing was replaced, and the result holds no "+".
            var isAdd = false
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isAdd = start == 0 && before == 0 && s.toString().indexOf("+") < 0
            }

            // If "+60" is cleared and "6" is typed, `isAdd` is true and "+" is prepended, giving
            // "+6". The insert fires the watcher again, but the text now contains "+", so the
            // re-entry sets `isAdd` false and the cycle stops.
            override fun afterTextChanged(s: Editable) {
                if (isAdd) {
                    if (s.length == 0) {
                        s.insert(s.length, "+")
                    } else {
                        s.insert(0, "+")
                    }
                }
                // Deleting everything restores a lone "+". On re-entry the length is 1, so nothing
                // more is inserted.
                if (s.length == 0) {
                    s.insert(s.length, "+")
                }
            }
        })

        inputUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            var isDel = false
            var reg = "(^[0-9])" // 正则表达式

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only pure insertions (`before` 0) are checked, and only the first inserted
                // character is tested against the single-digit pattern. The delete in
                // `afterTextChanged` re-enters with `before` 1, which resets `isDel`.
                if (before <= 0) {
                    // isDel为true，删除多余字符
                    isDel = Pattern.compile(reg).matcher(s[start].toString()).matches()
                } else {
                    isDel = false
                }
            }

            // Removes the final character of the text.
            override fun afterTextChanged(s: Editable) {
                if (isDel) {
                    // 删除多余的字符
                    s.delete(s.length - 1, s.length)
                }
            }
        })

        inputMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                val length = text.length
                // Typing "0" into an empty field leaves it empty.
                if (length == 1 && text == "0") {
                    s.clear()
                }
            }
        })
        // `textChanges` emits the current text on subscribe, so the button state is set at once,
        // disabled while any of the three fields is empty. Each mapper reads the view's text
        // rather than the emitted value.
        Observable.combineLatest<Boolean, Boolean, Boolean, Boolean>(RxTextView.textChanges(inputUserName).map<Boolean>(Func1<CharSequence, Boolean> { charSequence ->
            inputUserName.text.length > 0
        }), RxTextView.textChanges(inputIdCard).map<Boolean>(Func1<CharSequence, Boolean> { charSequence ->
            inputIdCard.text.length > 0
        }), RxTextView.textChanges(inputMobile).map<Boolean>(Func1<CharSequence, Boolean> { charSequence ->
            inputMobile.text.length > 0
        }), Func3<Boolean, Boolean, Boolean, Boolean> { aBoolean, aBoolean2, aBoolean3 -> aBoolean && aBoolean2 && aBoolean3 }).subscribe(Action1<Boolean> { finishClick.isEnabled = it })

        finishClick.setOnClickListener { requestMe() }

    }

    /**
     * Checks run in order, and the first failure shows a toast and returns without sending
     * anything.
     */
    private fun requestMe() {
        val userName = inputUserName.text.toString()
        val idCard = inputIdCard.text.toString()
        val phoneNo = etPhoneNo.text.toString()
        val mobile = inputMobile.text.toString()
        // "+60" followed by "12345678" gives "+6012345678".
        val phone = phoneNo + mobile

        // Accepts 7 or 8 digits followed by one letter: "1234567A" passes, "123456A" fails.
        val reg = "(^\\d{7}[A-Za-z]$)|(^\\d{8}([A-Za-z])$)"

        if (StringUtils.isEmpty(userName)) {
            ToastUtil.showToast(Html.fromHtml(getString(R.string.P0_4_2_W12)))
            return
        } else if (!Pattern.compile(reg).matcher(idCard).matches()) {
            ToastUtil.showToast(Html.fromHtml(getString(R.string.P0_4_2_W11)))
            return
        } else if (StringUtils.isEmpty(mobile)) {
            ToastUtil.showToast(Html.fromHtml(getString(R.string.P0_4_2_W10)))
            return
        } else if (inputMobile.text.toString().length < 8) {
            ToastUtil.showToast(Html.fromHtml(getString(R.string.P0_4_2_W10)))
            return
        } else if (StringUtils.isEmpty(phoneNo)) {
            ToastUtil.showToast(Html.fromHtml(getString(R.string.P0_4_2_W10)))
            return
        } else if (etPhoneNo.text.toString().length < 2) {
            ToastUtil.showToast(Html.fromHtml(getString(R.string.P0_4_2_W10)))
            return
        } else {
            val request = BindingAgentRequest(AppSettings.gAgent, userName, idCard, phone)
            ApiClient.requestBindingAgent(request)
                    .subscribe(Action1<ResponseModel> {
                        UserInfoRequester.refreshUserInfo()
                        finish()
                    },
                            Action1 { throwable ->
                                ToastUtil.showToast("Fail:${throwable.message}")
                            })

        }
    }
}
