package zaltavel.quavador.entity;

/**
 * Element type of the template and review lists; the screens only declare such lists.
 */
public class ContactList_Entity {
}
