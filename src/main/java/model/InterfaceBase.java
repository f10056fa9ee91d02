package model;

/**
 * What every stored interface has: its row id and its name.
 */
public abstract class InterfaceBase {
	public long id;
	public String name;
}
