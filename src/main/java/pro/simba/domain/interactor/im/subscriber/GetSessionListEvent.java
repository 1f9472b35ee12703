/*
 * Declares an empty class whose instances carry no data or behaviour.
 */
package pro.simba.domain.interactor.im.subscriber;

public class GetSessionListEvent {
}
