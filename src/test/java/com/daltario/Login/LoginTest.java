package com.daltario.Login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.daltario.Flow;
import com.daltario.hashbrown.Permission;
import com.daltario.hashbrown.R;
import com.daltario.hashbrown.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.BackendRunner;

@RunWith(BackendRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Flow.server();
    }

    @Test
    public void firstLaunchAgreedOpensLogin() {
        Start start = Robolectric.buildActivity(Start.class, new Intent()).setup().get();
        Flow.idleFor(1100);
        Permission permission = Flow.next(start, Permission.class);
        Flow.click(permission, R.id.agree);
        Flow.returnResult(start, permission);
        Login login = Flow.next(start, Login.class);
        assertEquals("START", login.getIntent().getStringExtra("MODE"));
    }
}
