package com.lvdoui6.android.tv;

import backend.BackendServer;

import org.junit.rules.ExternalResource;

/** Starts the backend stand-in before each test and resets what the test set on it afterwards. */
public final class Backend extends ExternalResource {

    @Override
    protected void before() {
        BackendServer.start();
    }

    @Override
    protected void after() {
        BackendServer.reset();
    }
}
