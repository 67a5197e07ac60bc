/*
 * Ways the app can communicate: cloud or Bluetooth.
 */
package com.zenrelia.fdm.ui.common;

/**
 * 通讯方式
 */
public enum CommunicationType {
    Cloud,
    Bluetooth
}
