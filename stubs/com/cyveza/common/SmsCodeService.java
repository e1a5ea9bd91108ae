/*
 * Stand-in for the SMS sign-in service: it makes a random 6-digit code for a number, keeps it and
 * logs it (the log is how the "SMS" reaches the user here), and checks a code typed for that number.
 */
package com.cyveza.common;

import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SmsCodeService {
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final SecureRandom random = new SecureRandom();

    public static synchronized void send(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        Log.i("SmsCodeService", "短信验证码 " + code + " 已发送至 " + mobile);
    }

    public static synchronized boolean check(String mobile, String code) {
        return code.equals(codes.get(mobile));
    }
}
