/*
 * Shows a feedback form with a description field and a phone number field. Submitting with both
 * fields filled shows a thank-you toast and returns to the activity class in prevActivityClass;
 * otherwise it shows an error toast and stays. The shown code does not send or store what was
 * entered.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cyveza.common.Utils;

public class FeedBackActivity extends Activity{
    public FeedBackActivity(){
    }
    public static Class prevActivityClass;
    private EditText et_desc;
    private EditText et_mobile;

    public void click_leftarrow(View view){
        Utils.gotoActivity(this, prevActivityClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        et_desc=(EditText)this.findViewById(R.id.et_desc);
        et_mobile=(EditText)findViewById(R.id.et_mobile);
    }

    public void click_submit(View view){
        String desc=this.et_desc.getText().toString();
        String mobile=this.et_mobile.getText().toString();
        // Only empty text is rejected, so a field holding only spaces counts as filled.
        if(!desc.isEmpty() && !mobile.isEmpty()){
            Utils.myToast(this, "感谢您的反馈！");
            Utils.gotoActivity(this, prevActivityClass);
        }
        else{
            Utils.myToast(this,"您填写的内容有误");
        }
    }

}
