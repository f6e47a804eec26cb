package com.dormedor.shared;

/**
 * <p>
 * A class that will contain the references to each raw resource
 * included in the project.
 * 
 * @see android.content.res.Resources#openRawResource(int)
 * Resources.openRawResource(int)
 * @see android.content.res.Resources#openRawResourceFd(int)
 * Resources.openRawResourceFd(int)
 * 
 */
public final class R$raw {
  /**
   * Raw IDs carry type byte 0x12. For example, 0x7f120019 is package 0x7f, type 0x12, entry 25.
   */
  public static int keep_cronet_api = 0x7f120019;

  public static int monetization_ads_bundled_cert = 0x7f12001c;

  public static int monetization_ads_keep = 0x7f12001d;

  public static int monetization_ads_sdkinternalca = 0x7f12001e;

  public static int zxing_beep = 0x7f120023;

  /**
   * Every member is static, so an instance made with this constructor holds no state.
   */
  public R$raw() {
  }
}
