package com.valvotor.dinggangshixi.server;

/**
 * Part of the school-server stand-in: monthly summaries: submitting, listing, details, reviews and deletes.
 */
class MonthSummaryApi {

    static void register(final SchoolServer server) {
    }
}
