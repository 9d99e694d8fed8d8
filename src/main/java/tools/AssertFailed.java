/*
 * Unchecked exception that Assert.assert_ throws when its condition is false.
 */
package tools;

/**
 * AssertFailedエラー。
 * 特記すべき点はこれ以上無い。
*/
public class AssertFailed extends RuntimeException {

  AssertFailed() {}

  AssertFailed( String message ) {
    super( message );
  }

}
