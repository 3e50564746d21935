package com.example.aiinformation.ui;

/**
 * The login screen that a session ended elsewhere (server code 407) sends the user back to
 * (MyFragment, NewAiFragment, NewEducationFragment): the same phone / password / WeChat / face login
 * as PhoneLoginActivity, each of which ends in MainActivity again.
 */
public class RegisterActivity extends PhoneLoginActivity {
}
