/*
 * Callback contract that receives the MainActivityNew instance to act on.
 */
package com.dormedor.skorolek.controllers;

public interface ActivityCallback {
    void accept(MainActivityNew activity);
}
