/*
 * Lets the user set a lock pattern by drawing it on a PatternLockerView. Each completed drawing
 * goes to PatternHelper for validation, the view is marked with the result, and the prompt shows
 * the helper's message. Once the helper reports finished, the activity returns RESULT_OK with ISOK
 * and MESSAGE extras to the caller that started it through intentActivity.
 */
package com.eldero.android.patternlocker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eldero.android.complat.BarUtils
import com.eldero.android.widget.JmTopBar

class SimplePatternSettingActivity : AppCompatActivity() {

    /**
     * Holds the state of the setting process across drawings; it is replaced on reset, which
     * discards any earlier drawings.
     */
    private lateinit var patternHelper: PatternHelper  // 手势密码设置确认辅助类

    companion object {

        /**
         * 启动密码设置界面
         */
        fun intentActivity(activity: Activity, requestCode: Int) {
            // The caller receives ISOK and MESSAGE in onActivityResult under this requestCode.
            activity.startActivityForResult(Intent(activity, SimplePatternSettingActivity::class.java), requestCode)
        }
    }

    /**
     * 验证并返回密码设置校验结果
     */
    private fun isPatternOk(hitIndexList: MutableList<Int>): Boolean {
        // Validation changes the helper's state, so isOk must be read after this call.
        patternHelper.validateForSetting(hitIndexList)
        return patternHelper.isOk()
    }

    /**
     * 根据校验状态更新提示信息，设置完成时返回结果
     */
    private fun updateMsg() {
        val textMsg: TextView = findViewById(R.id.textMsg)
        textMsg.text = patternHelper.getMessage()
        // Only a finished helper closes the screen; otherwise the user keeps drawing and the
        // message stays as guidance.
        if (patternHelper.isFinish()) {
            val intent = Intent()
            intent.putExtra("ISOK", patternHelper.isOk())
            intent.putExtra("MESSAGE", patternHelper.getMessage())
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            patternHelper.isOk()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_pattern_setting)
        BarUtils.setStatusBarColor(this@SimplePatternSettingActivity, Color.WHITE, true)

        val topbar = findViewById<JmTopBar>(R.id.topbar)
        topbar.setOnLeftClickListener { finish() }

        val patternLockerView: PatternLockerView = findViewById(R.id.patternLockerView)
        patternLockerView.setOnPatternChangedListener(object : OnPatternChangeListener {
            override fun onStart(view: PatternLockerView) {

            }

            override fun onChange(view: PatternLockerView, hitIndexList: MutableList<Int>) {

            }

            override fun onComplete(view: PatternLockerView, hitIndexList: MutableList<Int>) {
                // Passes true when validation failed, so the view can show its error state.
                view.updateStatus(!isPatternOk(hitIndexList))
                updateMsg()
            }

            override fun onClear(view: PatternLockerView) {

            }
        })

        val resetTv: TextView = findViewById(R.id.resetTv)
        resetTv.setOnClickListener {
            val textMsg: TextView = findViewById(R.id.textMsg)
            textMsg.text = "请绘制解锁图案"
            // The view, the prompt and patternHelper are all reset here.
            val patternLockerView: PatternLockerView = findViewById(R.id.patternLockerView)
            patternLockerView.clearHitState()
            // A fresh helper drops all progress from earlier drawings.
            patternHelper = PatternHelper()
        }

        val textMsg: TextView = findViewById(R.id.textMsg)
        textMsg.text = "请绘制解锁图案"
        // Assigned before onCreate returns, so it is set before any drawing can reach onComplete.
        patternHelper = PatternHelper()
    }
}
