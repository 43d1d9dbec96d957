/*
 * Bottom-sheet editor that turns typed text into a TextSticker on a StickerView poster. bindView
 * wires up the edit field, the cancel and confirm buttons, a horizontal list whose tabs switch
 * between color and size choices, and a horizontal/vertical toggle; the color and size choices are
 * applied to mEditText. On confirm, the color, pixel size and text are read back from mEditText, a
 * sticker box is sized from the text and the cover width, and a ViewInfo describing the box is
 * attached to the sticker. The caller must set the context, the sticker view, the cover width and,
 * optionally, the font, content and color before the view is created, because bindView and the
 * confirm path read those fields.
 */
package com.seldano.tupianjiawenzi.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.adapter.DialogFontColorAdapter;
import com.seldano.tupianjiawenzi.adapter.DialogFontSizeAdapter;
import com.seldano.tupianjiawenzi.bean.EditInfo;
import com.seldano.tupianjiawenzi.bean.ViewInfo;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.view.stickerlibrary.StickerView;
import com.seldano.tupianjiawenzi.view.stickerlibrary.TextSticker;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class AddTextDialog extends BaseBottomDialog implements View.OnClickListener {

    private RecyclerView recyclerView;
    private AppCompatButton btnOrientation;
    DialogFontColorAdapter fontColorAdapter;
    private DialogFontSizeAdapter fontSizeAdapter;
    private View layoutStyle;
    private EditText mEditText;
    private String content;
    private boolean isMainTitle = false;
    private int textColor;
    private View rootView;
    /**
     * Used for toasts, adapter construction and color resources. Set it with setContext before
     * showing, since initRecycle hands it to both adapters.
     */
    private Activity context;
    private Typeface typeface;

    public void setContext(Activity context) {
        this.context = context;
    }

    private String fontUrl;

    public String getFontUrl() {
        return fontUrl;
    }

    /**
     * The path is kept even when the file is missing or the view does not exist yet. On confirm it
     * is passed to the sticker and saved in EditInfo; the edit field shows the face only if its
     * view already exists.
     */
    public void setFontUrl(String fontUrl) {
        setTypeFace(fontUrl);
        this.fontUrl = fontUrl;

    }

    public int getCoverWidth() {
        return coverWidth;
    }

    /**
     * Must be above 0 for confirm to add a sticker. It also caps the sticker width at coverWidth -
     * 30.
     */
    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    // 封面的宽度
    private int coverWidth;
    // 文本文字大小
    private int textSize;
    // 文本方向 true 竖排 false 横排 默认横排
    private boolean textDirection;

    public StickerView getStickerViewPoster() {
        return stickerViewPoster;
    }

    /**
     * Without this view, confirm only dismisses and adds nothing.
     */
    public void setStickerViewPoster(StickerView stickerViewPoster) {
        this.stickerViewPoster = stickerViewPoster;
    }

    // 贴纸layout
    private StickerView stickerViewPoster;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_text;
    }

    @Override
    public void bindView(View view) {
        initEditText(view);

        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }

        });

        view.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input keeps the dialog open with a toast. Only an empty string counts as
                // blank, so whitespace-only text passes.
                if (mEditText == null || TextUtils.isEmpty(mEditText.getText().toString())) {
                    Toast.makeText(context, R.string.please_input_content, Toast.LENGTH_SHORT).show();
                    return;
                }
                String result = mEditText.getText().toString();
                // Both the target view and a positive cover width are needed; otherwise the text
                // is discarded and the dialog just closes.
                if (stickerViewPoster != null && coverWidth > 0) {
                    // 往画板添加text
                    float currentTextSize = mEditText.getTextSize();
                    // getTextSize returns pixels, so the size given to the sticker and saved in
                    // EditInfo is in pixels even though the size list sets it in sp.
                    int currentTextColor = mEditText.getCurrentTextColor();
                    Log.d("InputTextDialog", "textColor:" + currentTextColor);
                    Log.d("InputTextDialog", "textSize:" + currentTextSize);
                    int textWidth;
                    int textHeight;

                    // The starting height is the value CommonUtils returns for one character at
                    // the current size across the cover width. Each branch below adjusts it.
                    textHeight = CommonUtils.getTextHeight("您", currentTextSize, coverWidth);
                    TextSticker textSticker;
                    // textDirection false means horizontal, as flipped by the orientation button.
                    if (!AddTextDialog.this.textDirection) {
                        // 横着显示
                        textWidth = CommonUtils.getTextWidth(result, currentTextSize);
                        // 文本宽度大于封面长度则设置为封面宽度
                        if (textWidth > (coverWidth - 30)) {
                            // Keeps a 30 margin: coverWidth 1080 with measured width 1200 clamps
                            // to 1050. Height is then remeasured at that width so wrapped lines
                            // and the lines after each "\n" are all counted.
                            textWidth = coverWidth - 30;
                            textHeight = CommonUtils.getTextHeight(result, currentTextSize, textWidth);
                        } else if (result.contains("\n")) {
                            // 多行
                            int count = CommonUtils.countMatched(result,"\n");
                            // Adds one line height per "\n" to the single line: with two newlines
                            // (three lines) and a line height of 60, this adds 120.
                            int currentHeight = CommonUtils.getTextHeight("您", currentTextSize, coverWidth) * (count) ;
                            textHeight += currentHeight;
                        }
                        Log.d("AddTextDialog", "textWidth:" + textWidth);
                        Log.d("AddTextDialog", "textHeight:" + textHeight);

                        // The sticker gets the computed box, the field's color and its pixel size
                        // as the maximum. resizeText is called after the font and text are set, so
                        // it works on the final string.
                        textSticker = new TextSticker(context, textWidth, textHeight);
                        textSticker.setTextColor(currentTextColor);
                        textSticker.setMaxTextSize(currentTextSize);
                        // The font is set only when a path was given; otherwise no font call is
                        // made.
                        if (!TextUtils.isEmpty(fontUrl)) {
                            textSticker.setTextFont(fontUrl);
                        }

                        textSticker.setText(result);
                        textSticker.resizeText();
                        stickerViewPoster.addSticker(textSticker);
                    } else {
                        // 竖着显示
                        StringBuilder content = new StringBuilder();
                        // Each character is followed by a newline, so "ab" becomes "a\nb\n" and
                        // shows one character per line. This rewritten string is also what
                        // EditInfo stores.
                        for (int i =0; i< result.length();i++){
                            content.append(result.charAt(i));
                            content.append("\n");
                        }
                        result = content.toString();
                        // 宽度为单字高度加边距
                        textWidth = textHeight + 20;
                        // Same 30 margin clamp as the horizontal case. Here textWidth exceeds it
                        // only when a single character's height plus 20 is nearly as wide as the
                        // cover.
                        if (textWidth > (coverWidth - 30)) {
                            textWidth = coverWidth - 30;
                            textHeight = CommonUtils.getTextHeight(result, currentTextSize, textWidth);
                        }
                        // After the rewrite this test is true for any non-empty input, and count
                        // equals the character count. For "ab" the count is 2, so with a
                        // single-character height of 60 the box grows from 60 to 180.
                        if (result.contains("\n")) {
                            // 多行
                            int count = CommonUtils.countMatched(result,"\n");
                            int currentHeight = CommonUtils.getTextHeight("您", currentTextSize, coverWidth) * (count) ;
                            textHeight += currentHeight;
                        }

                        Log.d("AddTextDialog", "textWidth:" + textWidth);
                        Log.d("AddTextDialog", "textHeight:" + textHeight);

                        textSticker = new TextSticker(context, textWidth, textHeight);
                        textSticker.setTextColor(currentTextColor);
                        textSticker.setMaxTextSize(currentTextSize);
                        if (!TextUtils.isEmpty(fontUrl)) {
                            textSticker.setTextFont(fontUrl);
                        }

                        textSticker.setText(result);
                        textSticker.resizeText();
                        stickerViewPoster.addSticker(textSticker);
                    }

                    // 创建textInfo保存信息
                    ViewInfo viewInfo = new ViewInfo();
                    // Records the same box the sticker was built with; type 0 is set for this text
                    // sticker.
                    viewInfo.setWidth(textWidth);
                    viewInfo.setHeight(textHeight);
                    viewInfo.setType(0);
                    EditInfo editInfo = new EditInfo();
                    // Direction is stored as 1 for vertical and 0 for horizontal. The size is cast
                    // from float pixels, so 42.75 is saved as 42.
                    editInfo.setTextDirection(textDirection ? 1 : 0);
                    editInfo.setTextColor(CommonUtils.colorToString(currentTextColor));
                    editInfo.setText(result);
                    editInfo.setTextSize((int) currentTextSize);
                    if (!TextUtils.isEmpty(fontUrl)) {
                        editInfo.setFontUrl(AddTextDialog.this.fontUrl);
                    }

                    viewInfo.setEditInfo(editInfo);
                    // The info is attached after addSticker, so the sticker is already on the view
                    // when it gets its description.
                    textSticker.setViewInfo(viewInfo);
                }
                // Reached after a successful add and also when the target view or cover width was
                // missing.
                dismiss();
            }
        });

        // recyclerView must be found before initRecycle and initTabLayout, which both set its
        // adapter.
        recyclerView = view.findViewById(R.id.recyclerView);
        btnOrientation = view.findViewById(R.id.btnOrientation);
        layoutStyle = view.findViewById(R.id.btnOrientation);
        // initRecycle creates fontColorAdapter before initTabLayout installs it as the first tab's
        // list.
        initRecycle();
        initTabLayout(view);

        btnOrientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBtnOrientationUI();
            }
        });
    }

    private void initTabLayout(View view) {
        // The color list is installed up front so it is shown before any tab event fires.
        recyclerView.setAdapter(fontColorAdapter);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("AddTextDialog", "onTabSelected: " + tab.getPosition());
                // Position 0 shows colors, 1 shows sizes, and 2 hides the list and shows
                // layoutStyle; any other position changes nothing.
                switch (tab.getPosition()){
                    case 0:
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(fontColorAdapter);
                        layoutStyle.setVisibility(View.GONE);
                        break;
                    case 1:
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(fontSizeAdapter);
                        layoutStyle.setVisibility(View.GONE);
                        break;
                    case 2:
                        layoutStyle.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecycle() {
        // Both adapters share this one horizontal layout manager and are swapped in by the tabs.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        List list = Arrays.asList(Constants.bgColors);
        fontColorAdapter = new DialogFontColorAdapter(context, getLayoutInflater(), list);
        fontColorAdapter.setOnItemSelectListener(new DialogFontColorAdapter.OnItemSelectListener() {
            @Override
            public void selected(int position) {
                // Constants.bgColors holds color resource IDs, resolved through the activity's
                // resources. The chosen color becomes the sticker color on confirm.
                mEditText.setTextColor(context.getResources().getColor(Constants.bgColors[position]));
            }
        });
        recyclerView.setAdapter(fontColorAdapter);
        fontSizeAdapter = new DialogFontSizeAdapter(context);
        fontSizeAdapter.setOnItemSelectListener(new DialogFontSizeAdapter.OnItemSelectListener() {
            @Override
            public void selected(int position) {
                // setTextSize(float) reads the value as sp, while confirm reads back pixels
                // through getTextSize.
                mEditText.setTextSize(Constants.textsizes[position]);
            }
        });
    }

    private void initEditText(View view) {
        // Field setup runs first in bindView. content and textColor must already be set, since
        // they are read only here.
        mEditText = view.findViewById(R.id.edit_text);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.setSelectAllOnFocus(true);
        mEditText.requestFocus();
        // The keyboard is requested after 300 ms, and focus is requested again at that point. The
        // dialog may be closed by then, so the service comes from the view, not the activity.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
        // Preset content is shown with the cursor at its end, so "abc" puts the caret at 3. With
        // no content, the hint is shown instead.
        if (!TextUtils.isEmpty(content)) {
            mEditText.setText(content);
            mEditText.setSelection(content.length());
        } else {
            mEditText.setHint(R.string.input_hint_text);
        }
        // 0 means no color was set, so a color value of exactly 0 is never applied.
        if (textColor != 0) {
            mEditText.setTextColor(textColor);
        }
    }

    private void updateBtnOrientationUI() {
        // The flag flips first and then the button is repainted, so the label names the mode now
        // active: true shows the vertical label with black text on a gray background.
        textDirection = !textDirection;
        if (textDirection) {
             btnOrientation.setText(R.string.text_vertical);
            btnOrientation.setTextColor(context.getResources().getColor(R.color.black));
            btnOrientation.setBackgroundResource(R.drawable.round_gray_bg);
        } else {
            btnOrientation.setText(R.string.text_horizontal);

            btnOrientation.setTextColor(context.getResources().getColor(R.color.white));
            btnOrientation.setBackgroundResource(R.drawable.round_bg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Read only by initEditText, so it must be set before the view is created.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }


    @Override
    public float getDimAmount() {
        // Dims the screen behind the sheet much more than the base default of 0.2.
        return 0.9f;
    }

    @Override
    public void onClick(View v) {

    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * fontPath is a file path. A missing file changes nothing, and a file that fails to load shows
     * a toast. The face is applied only once mEditText exists.
     */
    public void setTypeFace(String fontPath) {
        File file = new File(fontPath);
        if (file.exists()) {
            try {
                Typeface face = Typeface.createFromFile(file);
                if (this.mEditText != null) {
                    this.mEditText.setTypeface(face);
                }
            } catch (RuntimeException e) {
                Toast.makeText(context, "字体设置失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
