package com.seldano.tupianjiawenzi

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.luck.picture.lib.entity.LocalMedia
import com.seldano.cardmade.activity.ShuiyingDetailActivity
import com.seldano.tupianjiawenzi.activity.AddTextToLeftRightActivity
import com.seldano.tupianjiawenzi.activity.AddTextToTopBottomActivity
import com.seldano.tupianjiawenzi.activity.DraftActivity
import com.seldano.tupianjiawenzi.activity.MakerDetaliActivity
import com.seldano.tupianjiawenzi.activity.SettingActivity
import com.seldano.tupianjiawenzi.activity.TextImageActivity
import com.seldano.tupianjiawenzi.activity.TextPosterActivity
import com.seldano.tupianjiawenzi.adapter.DesignAdapter
import com.seldano.tupianjiawenzi.bean.DraftInfo
import com.seldano.tupianjiawenzi.databinding.ActivityMainBinding
import com.seldano.tupianjiawenzi.utils.CommonUtils
import com.seldano.tupianjiawenzi.utils.FileUtil
import com.seldano.tupianjiawenzi.utils.ImageSelectHelper
import com.seldano.tupianjiawenzi.utils.PermissionDialogUtils
import java.io.File

class MainActivity : ComponentActivity() {

    private val infos = ArrayList<DraftInfo>()
    private var adapter: DesignAdapter? = null
    private lateinit var gson: Gson
    private lateinit var binding: ActivityMainBinding
    /**
     * True only between onCreate's own load and the first onResume, so that onResume skips a
     * second scan; every later onResume rescans the draft folder.
     */
    private var isLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 开启全面屏适配
        enableEdgeToEdge()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setupListener()


        gson = Gson()
        isLoaded = true
        initData()
    }

    private fun setupListener() {
        binding.imageAddText.setOnClickListener {
            startActivity(Intent(this, MakerDetaliActivity::class.java))
        }

        binding.addTextTopBottom.setOnClickListener {
            startActivity(Intent(this, AddTextToTopBottomActivity::class.java))
        }

        binding.addTextLeftRight.setOnClickListener {
            startActivity(Intent(this, AddTextToLeftRightActivity::class.java))
        }

        binding.textPoster.setOnClickListener {
            startActivity(Intent(this, TextPosterActivity::class.java))
        }

        binding.textToImage.setOnClickListener {
            startActivity(Intent(this, TextImageActivity::class.java))
        }

        // The watermark editor opens on a picked photo, as cardmade's home opened it.
        binding.textWatermark.setOnClickListener {
            if (!CommonUtils.isHasStoragePer(this)) {
                PermissionDialogUtils.showPermissionDialog(99, this)
                return@setOnClickListener
            }
            val helper = ImageSelectHelper()
            helper.setMaxSelectNum(1)
            helper.selectImage(this, object : ImageSelectHelper.OnSelectListener {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        val path = result[0].realPath
                        startActivity(Intent(this@MainActivity, ShuiyingDetailActivity::class.java)
                            .putExtra("imageTwoUrl", path).putExtra("makeUrl", path))
                    }
                }

                override fun onCancel() {
                }
            })
        }

        binding.btnSettings.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }

        binding.btnViewAll.setOnClickListener {
            startActivity(Intent(this, DraftActivity::class.java))
        }
    }

    private fun initRecycleView() {
        // Two-column grid that scrolls vertically.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        adapter = DesignAdapter(this, infos)
        binding.recyclerView.adapter = adapter
        // A delete in the grid can take the last draft: the hint then shows at once.
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (infos.size == 0) binding.tvEmptyHint.visibility = android.view.View.VISIBLE
            }
        })
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds it, which is the main
     * thread during activity construction, so the view updates below run on the UI thread. The
     * message code is ignored; obj is the list of drafts that a scan read.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The scan's list replaces infos here, on the thread that the grid reads it on.
            infos.clear()
            @Suppress("UNCHECKED_CAST")
            infos.addAll(msg.obj as ArrayList<DraftInfo>)

            // An empty result shows the hint and empties the grid.
            if (infos.size==0){
                binding.tvEmptyHint.visibility = android.view.View.VISIBLE
                adapter?.notifyDataSetChanged()
                return
            }
            binding.tvEmptyHint.visibility = android.view.View.GONE
            // The adapter is created lazily on the first non-empty load. It holds the same infos
            // list, so later loads only need a refresh.
            if(adapter == null){
                initRecycleView()
            } else {
                adapter!!.notifyDataSetChanged()
            }
        }
    }
    private fun initData() {
        Thread(object : Runnable {
            override fun run() {
                // Each scan fills a list of its own, so the grid's list is not changed under it and
                // overlapping scans do not add to each other.
                val list = ArrayList<DraftInfo>()
                val folderPath = FileUtil.getDraftPath()
                val folder = File(folderPath)
                if (folder.isDirectory) {
                    val files = folder.listFiles()
                    for (file in files!!) {
                        Log.d("DraftActivity", file.name)
                        // Only .txt files are read as DraftInfo JSON. jsonFilePath records which
                        // file each draft came from.
                        if (file.name.endsWith(".txt")) {
                            val json = FileUtil.readTextFile(file.absolutePath)
                            Log.d("DraftActivity", "all json:$json")
                            // An empty file parses to null and one cut short throws: either is passed over.
                            val info = try {
                                gson.fromJson<DraftInfo>(json, DraftInfo::class.java)
                            } catch (e: JsonSyntaxException) {
                                null
                            } ?: continue
                            info.jsonFilePath = file.absolutePath
                            list.add(info)
                        }
                    }
                }
                // This runs on a worker thread, so the UI update is handed to handler.
                handler.obtainMessage(1, list).sendToTarget()
            }


        }).start()
    }

    override fun onResume() {
        super.onResume()
        // The flag is checked and reset, so only the onResume right after onCreate is skipped.
        if (!isLoaded) {
            initData()
        }
        isLoaded = false
    }

}
