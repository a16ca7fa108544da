package com.valvotor.dinggangshixi.server;

/**
 * Part of the school-server stand-in: weekly summaries: submitting, listing, details, reviews and deletes.
 */
class WeekSummaryApi {

    static void register(final SchoolServer server) {
    }
}
