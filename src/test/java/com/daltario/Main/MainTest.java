package com.daltario.Main;

import static org.junit.Assert.assertNotNull;

import com.daltario.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backend;
import backend.BackendRunner;

@RunWith(BackendRunner.class)
public class MainTest {
    @Test
    public void signedInMemberReachesMain() {
        Backend server = Flow.server();
        Flow.member(server, "ann@example.com", "Ann", "F", "01|02");
        Main main = Flow.launchToMain();
        Flow.idleFor(500);
        assertNotNull(main);
    }
}
