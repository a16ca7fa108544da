package com.valvotor.dinggangshixi.server;

/**
 * Part of the school-server stand-in: daily practice logs: writing, the calendar, details, reviews and deletes.
 */
class LogApi {

    static void register(final SchoolServer server) {
    }
}
