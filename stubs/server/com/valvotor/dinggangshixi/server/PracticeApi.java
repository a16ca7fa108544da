package com.valvotor.dinggangshixi.server;

/**
 * Part of the school-server stand-in: internship information: plans, work arrangements, results, sign-ups, companies, groups and scores.
 */
class PracticeApi {

    static void register(final SchoolServer server) {
    }
}
