package com.valvotor.dinggangshixi.server;

/**
 * Part of the school-server stand-in: notices: the paged list and a notice's text.
 */
class NoticeApi {

    static void register(final SchoolServer server) {
    }
}
