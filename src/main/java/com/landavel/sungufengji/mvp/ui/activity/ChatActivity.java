package com.landavel.sungufengji.mvp.ui.activity;

/**
 * Chat with one user for the mvp screens (extras "userId": the chat id, "name": the title). It is
 * the chat module's screen, which reads the same extras; only the name differs.
 */
public class ChatActivity extends com.landavel.huanxin.chat.ChatActivity {
}
