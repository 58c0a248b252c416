/*
 * One map cell, holding movement-blocking flags, objective and trigger markers, a border code that
 * defaults to 4, and the entities currently in it. Entities live in a CopyOnWriteArrayList, whose
 * iterators walk a snapshot, so an entity can add itself to or remove itself from squares during
 * updateEntities without breaking the loop.
 */
package cylanex.apps.loststarsdemo;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class GridSquare {
	private boolean blocksMovement;
	private boolean blocksShips;
	private boolean blocksPlayer;
	private boolean blocksAI;
	private boolean contains_objective;
	private boolean contains_trigger_area;
	private int mapBorder;
	private CopyOnWriteArrayList<BasicEntity> entityList;
	public GridSquare(GridPoint location) {
		blocksMovement = false;
		blocksShips = false;
		blocksAI = false;
		contains_objective = false;
		contains_trigger_area = false;
		mapBorder = 4;
		entityList = new CopyOnWriteArrayList<BasicEntity>();
	}
	public void removeEntity(BasicEntity entity){
		entityList.remove(entity);
	}
	public void addEntity(BasicEntity entity){
		entityList.add(entity);
	}
	/**
	 * Each entity present when the iterator was created is updated once, in insertion order, even
	 * if an earlier update removed it.
	 */
	public void updateEntities() {
		Iterator<BasicEntity> i = entityList.iterator();
		while (i.hasNext()) {
			BasicEntity checkEntity = i.next();
			checkEntity.updateEntity();
		}
	}
	/**
	 * An enemy that is not broadcasting its location sets b back to false, so the search moves on.
	 * The result is true only if some enemy in the square is broadcasting.
	 */
	public boolean containsEnemy() {
		boolean b = false;
		Iterator<BasicEntity> i = entityList.iterator();
		while (i.hasNext() && !b) {//Exit if we've found an enemy.
			BasicEntity checkEntity = i.next();
			b = checkEntity.getIsEnemy();
			if (b == true && checkEntity.getBroadcastingLocation() == false) { //Enemies not broadcasting their location are not counted.
				if (b == false) {
					b = true;
				} else {
					b = false;
				}
			}
		}
		return b;
	}
	public boolean containsObjective() {
		return contains_objective;
	}
	public boolean containsTriggerArea() {
		return contains_trigger_area;
	}
	public void setObjectiveLocation(boolean b) {
		contains_objective = b;
	}
	public void setTriggerArea(boolean b) {
		contains_trigger_area = b;
	}
	/**
	 * Returns true as soon as any entity reports itself as an ally; an empty square gives false.
	 */
	public boolean containsAlly() {
		boolean b = false;
		Iterator<BasicEntity> i = entityList.iterator();
		while (i.hasNext() && !b) {
			BasicEntity checkEntity = i.next();
			b = checkEntity.getIsAlly();
		}
		return b;
	}
	public boolean checkForBlocksShips() {
		return blocksShips;
	}
	public boolean checkForBlocksPlayer() {
		return blocksPlayer;
	}
	public boolean checkForBlocksAI() {
		return blocksAI;
	}
	public boolean checkForBlock() {
		return blocksMovement;
	}
	public void setMapBorder(int m) {
		mapBorder = m;
	}
	public int getMapBorder() {
		return mapBorder;
	}
	public void setBlocksMovement(boolean b) {
		blocksMovement = b;
	}
	public void setBlocksMovementAI(boolean b) {
		blocksAI = b;
	}
	public void setBlocksMovementShips(boolean b) {
		blocksShips = b;
	}
	public void setBlocksMovementPlayer(boolean b) {
		blocksPlayer = b;
	}
	/**
	 * Returns the same live list as getEntityList, so callers can change the square's contents
	 * through it.
	 */
	public CopyOnWriteArrayList<BasicEntity> getEntityArrayList(){
		return entityList;
	}
	public CopyOnWriteArrayList<BasicEntity> getEntityList(){
		return entityList;
	}
}
