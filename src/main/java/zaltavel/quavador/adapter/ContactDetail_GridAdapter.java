package zaltavel.quavador.adapter;

/**
 * Type of the template grid's adapter field in ContactDetails_Activity and TakeAction_Activity;
 * neither screen sets it, so it has no members.
 */
public class ContactDetail_GridAdapter {
}
