/*
 * Shows the image that was just saved, from the "image_path" extra, with the current time and
 * buttons to open the gallery, share the image, return home or open the drafts screen. When the
 * preferences hold an "ads" key, it also loads an interstitial ad. The activity is its own ad
 * listener and media listener. The ad is shown from onRenderSuccess and released in onDestroy.
 */
package com.seldano.tupianjiawenzi.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.seldano.tupianjiawenzi.MainActivity
import com.seldano.tupianjiawenzi.R
import com.seldano.tupianjiawenzi.databinding.ActivitySaveSuccessBinding
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SaveSuccessActivity : AppCompatActivity(), UnifiedInterstitialMediaListener,
    UnifiedInterstitialADListener {
    /**
     * Position id that the current iad was built with; getIAD reuses iad only while this matches
     * getPosID.
     */
    private var posId: String? = null
    private lateinit var binding: ActivitySaveSuccessBinding
    /**
     * Raw extra kept for shareImage; null when the extra is absent.
     */
    private var imagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_success)

        // 适配 insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // 浅色状态栏（深色图标）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // 设置当前时间
        setCurrentTime()

        // 加载图片
        initImage()

        // 绑定点击事件
        setupClickListeners()

        // Without an "ads" key the method ends here, so no ad is built and iad stays null.
        val hasAd = SharedPreferencesUtil(this).contain("ads")
        if (!hasAd) {
            return
        }

        loadInterstitialAd()
    }

    private fun setCurrentTime() {
        // Formats the moment the screen opens in the default locale: year, month and day with
        // Chinese unit characters, then 24-hour time.
        val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
        binding.tvTime.text = sdf.format(Date())
    }

    private fun initImage() {
        val path = intent.getStringExtra("image_path")
        imagePath = path

        // Any exception while parsing or starting the load is printed and swallowed, so a missing
        // or bad path leaves the image empty instead of ending the activity.
        try {
            val uri = Uri.parse(path)
            Glide
                .with(this)
                .load(uri)
                .fitCenter()
                .into(binding.ivSavedImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnOpenGallery.setOnClickListener {
            openGallery()
        }

        binding.btnShareImage.setOnClickListener {
            shareImage()
        }

        binding.btnBackHome.setOnClickListener {
            backToHome()
        }

        binding.btnSaveHistory.setOnClickListener {
            openSaveHistory()
        }
    }

    private fun openGallery() {
        // Started with startActivity, not for a result, so whatever the user picks there is not
        // read back here.
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.type = "image/*"
        startActivity(intent)
    }

    private fun shareImage() {
        if (imagePath.isNullOrEmpty()) return

        // The stored string is parsed as a URI and shared as is; the read grant lets the receiving
        // app open it when it is a content URI.
        val uri = Uri.parse(imagePath)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, "分享图片到"))
    }

    private fun backToHome() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
        // hands it this intent, and finish() drops this screen too. On that later resume
        // MainActivity's isLoaded is false, so it rescans the drafts.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    private fun openSaveHistory() {
        val intent = Intent(this, DraftActivity::class.java)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Close, then destroy, then clear the field, so a later showAD finds nothing to show.
        if (iad != null) {
            iad!!.close()
            iad!!.destroy()
            iad = null
        }
    }

    /**
     * Reuses the ad only when it was built for the same position id. Otherwise it closes and
     * destroys the old one and builds a new one, with this activity as both ad listener and media
     * listener.
     */
    private fun getIAD(): UnifiedInterstitialAD? {
        val posID = getPosID()
        if (this.iad != null && this.posId.equals(posID)) {
            return iad
        }
        this.posId = posID
        if (this.iad != null) {
            this.iad!!.close()
            this.iad!!.destroy()
            this.iad = null
        }
        if (this.iad == null) {
            this.iad = UnifiedInterstitialAD(this, posID, this)
            this.iad!!.setMediaListener(this)
        }
        return iad
    }




    private fun showAD(){
        // Shows only an ad that exists and reports itself valid.
        if (iad == null || !iad!!.isValid) {
            return
        }
        iad!!.show()
    }

    private val TAG = "SaveSuccessActivity"
    private fun loadInterstitialAd(){
        // Build the ad, apply the video options, then load. Results arrive through the listener
        // callbacks below.
        iad = getIAD()
        setVideoOption()
        iad!!.loadAD()
        Log.d(TAG, "show ad")
    }

    private fun getPosID():String{
        return "YOUR_AD_POS_ID"
    }

    /**
     * Sets unmuted autoplay under autoplay policy 1 and a maximum video duration of 20;
     * loadInterstitialAd calls this before loadAD.
     */
    private fun setVideoOption() {
        val builder = VideoOption.Builder()
        builder.build()
        val option = builder.setAutoPlayMuted(false)
            .setAutoPlayPolicy(1)
            .build()
        iad!!.setVideoOption(option)

        iad!!.setMaxVideoDuration(20)
        iad!!.setVideoOption(VideoOption.Builder().setAutoPlayMuted(false).setAutoPlayPolicy(1).build())
    }

    /**
     * Null until loadInterstitialAd runs, and again after onDestroy.
     */
    private var iad: UnifiedInterstitialAD? = null

    override fun onADReceive() {
        Log.d(TAG, "onADReceive")
    }

    override fun onVideoCached() {
        Log.d(TAG, "onVideoCached")
    }

    /**
     * A failed load is only logged; the screen works the same without an ad.
     */
    override fun onNoAD(adError: AdError) {
        Log.d(TAG, "onNoAD:" + adError.getErrorMsg())
    }

    override fun onADOpened() {
        Log.i(TAG, "onADOpened")
    }

    override fun onADExposure() {
        Log.i(TAG, "onADExposure")
    }

    override fun onADClicked() {
        Log.i(TAG, "onADClicked")
    }

    override fun onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication")
    }

    override fun onADClosed() {
        Log.i(TAG, "onADClosed")
    }

    override fun onRenderSuccess() {
        // The ad is shown here rather than in onADReceive; the log text says showing after this
        // callback is the advised order.
        showAD()
        Log.i(TAG, "onRenderSuccess，建议在此回调后再调用展示方法")
    }

    override fun onRenderFail() {
        Log.i(TAG, "onRenderFail")
    }

    override fun onVideoInit() {
        Log.i(TAG, "onVideoInit")
    }

    override fun onVideoLoading() {
        Log.i(TAG, "onVideoLoading")
    }

    override fun onVideoReady(videoDuration: Long) {
        Log.i(TAG, "onVideoReady, duration = " + videoDuration)
    }

    override fun onVideoStart() {
        Log.i(TAG, "onVideoStart")
    }

    override fun onVideoPause() {
        Log.i(TAG, "onVideoPause")
    }

    override fun onVideoComplete() {
        Log.i(TAG, "onVideoComplete")
    }

    override fun onVideoError(error: AdError) {
        Log.i(TAG, "onVideoError, code = " + error.getErrorCode() + ", msg = " + error.getErrorMsg())
    }

    override fun onVideoPageOpen() {
        Log.i(TAG, "onVideoPageOpen")
    }

    override fun onVideoPageClose() {
        Log.i(TAG, "onVideoPageClose")
    }
}
