package com.zalleria.library.Activity;

/**
 * The base of the toolbar screens: an SPIBaseActivity, so that the models made on them are sent.
 */
public abstract class SimpleBaseActivity extends SPIBaseActivity {
}
