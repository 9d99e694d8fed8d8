package tools;

/**
 * 表明されたすべてのものが正しく
 * 動作しているかどうかをテストする。
  */
public class Assert {
  /**
   *この文が正しいことを断言する。
   *@exception AssertFailed 条件が偽のとき
   */
  public static void assert_(boolean assert_it_is_true) 
  {
    // Throws an unchecked AssertFailed with no message when the condition is false.
    if( !assert_it_is_true )
        throw new AssertFailed();
  }
}
