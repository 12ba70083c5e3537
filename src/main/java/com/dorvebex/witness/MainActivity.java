/*
 * An activity whose behaviour comes entirely from Capacitor's BridgeActivity.
 */
package com.dorvebex.witness;

import com.getcapacitor.BridgeActivity;

/**
 * With an empty body nothing is overridden, so the base-class defaults apply.
 */
public class MainActivity extends BridgeActivity {}
