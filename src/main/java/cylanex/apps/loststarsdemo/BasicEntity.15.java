package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * Position is split in two: mapGridLocation picks a square of the map, and xyGridLocation is the
 * offset inside that square, which normally stays within 0..map.getGridSize() on each axis.
 */
public class BasicEntity {
    private Rect frame;
    private int xCenter;
    private int yCenter;
    private Point xyGridLocation;
    private GridPoint mapGridLocation;
    private Bitmap spritesheet;
    private int width;
    private int height;
    private Heading heading;
    private Heading velocityHeading;
    private Heading targetHeading;
    private Context gameContext;
    private float velocity;
    private String entityType;
    private boolean isPlayer = false; //true if the player is contained in this entity.
    private float maxSpeed;
    private int alpha;
    private boolean emitsTrail;
    private boolean isBlockedByTerrain = true;
    boolean spawnSignalRecieved = true;
    private boolean thrustActive;
    private boolean isPlayerShot = false;
    private boolean explodesOnImpact;
    private int impactDamage = 0;
    private GridMap map;
    /**
     * Turret barrels owned by this entity. The parent's moves carry them along, and
     * setTurretWeapons kills and replaces them.
     */
    ArrayList<BasicEntity> TurretList;
    private boolean isShip;
    private boolean isTurret;
    private BasicEntity targetEntity;

    /**
     * Rebuilds the barrels only on turret entities. Old barrels are killed and dropped first, so
     * repeated calls never stack extra barrels on the grid.
     */
    public void setTurretWeapons(String tur1, String tur2, int shotsPerVolley) {
        if (isTurret) {
            for (BasicEntity t: TurretList) {
                t.actionKill();
            }
            TurretList.clear();
            // Only "_wall" turret types get new barrels. Any other turret type ends with an empty
            // TurretList.
            if (entityType.contains("_wall")) {
                Point turretOffset1 = new Point();
                Point turretOffset2 = new Point();
                // These are contains() checks, so the first matching suffix wins. Each facing's
                // pair is the 180° rotation of the opposite facing's pair: "_u"
                // (-30,+34)/(+80,+34) turns into "_d" (+30,-34)/(-80,-34). A type matching none of
                // these keeps both offsets at (0,0).
                if (entityType.contains("_u")) {
                    turretOffset1 = new Point(this.getXYpoint().x - 30, this.getXYpoint().y + 34);
                    turretOffset2 = new Point(this.getXYpoint().x + 80, this.getXYpoint().y + 34);
                } else if (entityType.contains("_d")) {
                    turretOffset1 = new Point(this.getXYpoint().x - 80, this.getXYpoint().y - 34);
                    turretOffset2 = new Point(this.getXYpoint().x + 30, this.getXYpoint().y - 34);
                } else if (entityType.contains("_l")) {
                    turretOffset1 = new Point(this.getXYpoint().x + 34, this.getXYpoint().y - 80);
                    turretOffset2 = new Point(this.getXYpoint().x + 34, this.getXYpoint().y + 30);
                } else if (entityType.contains("_r")) {
                    turretOffset1 = new Point(this.getXYpoint().x - 34, this.getXYpoint().y + 80);
                    turretOffset2 = new Point(this.getXYpoint().x - 34, this.getXYpoint().y - 30);
                }
                if (tur1.equals("cannon")) {
                    TurretList.add(new BasicEntity("vc_turret_barrel_cannon", this.map, this.getMapGridLocation(), turretOffset1, this.gameContext));
                }
                if (tur1.equals("buckshot")) {
                    TurretList.add(new BasicEntity("vc_turret_barrel_buckshot", this.map, this.getMapGridLocation(), turretOffset1, this.gameContext));
                }
                if (tur2.equals("cannon")) {
                    TurretList.add(new BasicEntity("vc_turret_barrel_cannon", this.map, this.getMapGridLocation(), turretOffset2, this.gameContext));
                }
                if (tur2.equals("buckshot")) {
                    TurretList.add(new BasicEntity("vc_turret_barrel_buckshot", this.map, this.getMapGridLocation(), turretOffset2, this.gameContext));
                }
                // Both tur1 and tur2 must be "cannon" or "buckshot". Otherwise fewer than two
                // barrels are added, and get(1), or even get(0), throws IndexOutOfBoundsException.
                this.map.addEntityToGrid(TurretList.get(0));
                TurretList.get(0).setWeaponLoadout(tur1, shotsPerVolley);
                this.map.addEntityToGrid(TurretList.get(1));
                TurretList.get(1).setWeaponLoadout(tur2, shotsPerVolley);
            }
        }
    }

    /// action and event methods
    public void setMapGridLocation(GridPoint newLocation) {
        // Removes from the old square before adding to the new one. moveMapGridLocation does the
        // same two steps in the opposite order.
        this.map.removeEntityFromGrid(this.mapGridLocation, this);
        this.mapGridLocation = newLocation;
        this.map.addEntityToGrid(newLocation, this);
    }

    public void moveMapGridLocation(GridPoint newGridLocation) {
        // Adds to the new square before removing from the old one, so the entity is registered in
        // at least one square throughout.
        this.map.addEntityToGrid(newGridLocation, this);
        this.map.removeEntityFromGrid(this.mapGridLocation, this);
        this.mapGridLocation = newGridLocation;
    }

    public void moveXYLocation(Point newxy) {
        // Ships never reach the generic path below. A non-player ship is moved inside the AI
        // check. A player ship gets false there and is then moved inside the ship check. Only
        // non-ships fall through to here.
        if (!checkForAICollisionWithTerrain(newxy)) { // this checks for ai
            if (!checkForShipCollisionWithTerrain((newxy))) {
                // Worked example with gridSize 100: offset x 90 plus a move of 20 gives 110, which
                // is past the edge. The entity steps one square right, newxy.x becomes 20-100=-80,
                // and the new offset is -80+90=10.
                int maxloc = this.map.getGridSize();
                int xmove = 0;
                int ymove = 0;
                int gridX = this.xyGridLocation.x;
                int gridY = this.xyGridLocation.y;
                int mapX = this.mapGridLocation.getX();
                int mapY = this.mapGridLocation.getY();
                if (newxy.x > 0) { //moving right
                    // Strict comparison: an offset exactly equal to the grid size, or exactly 0 on
                    // the left/up side, still counts as inside the current square. Only one square
                    // is crossed per axis per call. A move of 250 from 90 steps one square and
                    // leaves the offset at 240.
                    if (newxy.x + gridX > maxloc) { //if moving would cause it to go off the grid square...
                        // Entities with isBlockedByTerrain false pass into any neighbouring
                        // square, blocked or not.
                        if (!this.map.checkSquareForBlock(new GridPoint(mapX + 1, mapY)) || isBlockedByTerrain == false) { //if adjacent square wont block it
                            xmove++; //this sqr ->+1
                            newxy.x -= maxloc;
                        } else if (isBlockedByTerrain) { //if moving would cause it to move into an unmovesable square...
                            // Exploding entities die against the blocking square and damage it.
                            // The type passed to damageInGrid comes from the entityType suffix.
                            if (explodesOnImpact) {
                                if (this.entityType.endsWith("_vc")) {
                                    this.actionDeath();
                                    this.map.damageInGrid(mapX + 1, mapY, impactDamage, "vc", isPlayerShot);
                                    // Returning here skips the square change, the offset update
                                    // and the turret update below.
                                    return;
                                } else if (this.entityType.endsWith("_pr")) {
                                    this.actionDeath();
                                    this.map.damageInGrid(mapX + 1, mapY, impactDamage, "pr", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_sv")) {
                                    this.actionDeath();
                                    this.map.damageInGrid(mapX + 1, mapY, impactDamage, "sv", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_rf")) {
                                    this.actionDeath();
                                    this.map.damageInGrid(mapX + 1, mapY, impactDamage, "rf", isPlayerShot);
                                    return;
                                }
                            } else {
                                // Non-exploding bounce: no x movement this step, speed is halved,
                                // and the x part of the velocity heading is mirrored.
                                newxy.x = 0;
                                this.velocity = 0.5f * this.velocity;
                                this.velocityHeading.setHeading(-1 * this.velocityHeading.getX(), this.velocityHeading.getY());
                            }
                        } else {
                            xmove++; //this sqr ->+1
                            newxy.x -= maxloc;
                        }
                    }
                } else if (newxy.x < 0) {
                    if (newxy.x + gridX < 0) { //moving left
                        if (!this.map.checkSquareForBlock(new GridPoint(mapX - 1, mapY)) || isBlockedByTerrain == false) {
                            xmove--; //this sqr ->-1
                            newxy.x += maxloc;
                        } else if (isBlockedByTerrain) {
                            if (explodesOnImpact) {
                                if (this.entityType.endsWith("_vc")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX - 1, mapY, impactDamage, "vc", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_pr")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX - 1, mapY, impactDamage, "pr", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_sv")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX - 1, mapY, impactDamage, "sv", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_rf")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX - 1, mapY, impactDamage, "rf", isPlayerShot);
                                    return;
                                }
                            } else {
                                newxy.x = 0;
                                this.velocity = 0.5f * this.velocity;
                                this.velocityHeading.setHeading(-1 * this.velocityHeading.getX(), this.velocityHeading.getY());
                            }
                        } else {
                            xmove--; //this sqr ->-1
                            newxy.x += maxloc;
                        }
                    }
                }
                // The y axis is handled independently of x, so one call can cross a corner into a
                // diagonal square.
                if (newxy.y < 0) { //y
                    if (newxy.y + gridY < 0) { //moving up
                        if (!this.map.checkSquareForBlock(new GridPoint(mapX, mapY - 1)) || isBlockedByTerrain == false) {
                            ymove--; // this sqr ->-1
                            newxy.y += maxloc;
                        } else if (isBlockedByTerrain) {
                            if (explodesOnImpact) {
                                if (this.entityType.endsWith("_vc")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY - 1, impactDamage, "vc", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_pr")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY - 1, impactDamage, "pr", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_sv")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY - 1, impactDamage, "sv", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_rf")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY - 1, impactDamage, "rf", isPlayerShot);
                                    return;
                                }
                            } else {
                                newxy.y = 0;
                                this.velocity = 0.5f * this.velocity;
                                this.velocityHeading.setHeading(this.velocityHeading.getX(), -1 * this.velocityHeading.getY());
                            }
                        } else {
                            ymove--; // this sqr ->-1
                            newxy.y += maxloc;
                        }
                    }
                } else if (newxy.y > 0) {
                    if (newxy.y + gridY > maxloc) { //moving down
                        if (!this.map.checkSquareForBlock(new GridPoint(mapX, mapY + 1)) || isBlockedByTerrain == false) {
                            ymove++; // this sqr ->+1
                            newxy.y -= maxloc;
                        } else if (isBlockedByTerrain) {
                            if (explodesOnImpact) {
                                if (this.entityType.endsWith("_vc")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY + 1, impactDamage, "vc", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_pr")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY + 1, impactDamage, "pr", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_sv")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY + 1, impactDamage, "sv", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_rf")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY + 1, impactDamage, "rf", isPlayerShot);
                                    return;
                                }
                            } else {
                                newxy.y = 0;
                                this.velocity = 0.5f * this.velocity;
                                this.velocityHeading.setHeading(this.velocityHeading.getX(), -1 * this.velocityHeading.getY());
                            }
                        } else {
                            ymove++; // this sqr ->+1
                            newxy.y -= maxloc;
                        }
                    }
                }
                // The map is only touched when a square boundary was actually crossed.
                if (xmove != 0 || ymove != 0) {
                    this.moveMapGridLocation(new GridPoint(mapX + xmove, mapY + ymove));
                }
                // newxy now holds the wrapped delta, and this is the caller's own Point, rewritten
                // in place.
                this.xyGridLocation = new Point(newxy.x + gridX, newxy.y + gridY);
                if (isTurret) {
                    // Each barrel moves by the same square delta and the same wrapped delta as the
                    // parent. A barrel at offset 50, with a parent going from 90 to 10 (+1 square,
                    // delta -80), lands one square over at -30. That is 20 units further on in
                    // absolute terms, but outside 0..gridSize.
                    for (BasicEntity t: TurretList) {
                        mapX = t.mapGridLocation.getX();
                        mapY = t.mapGridLocation.getY();
                        gridX = t.xyGridLocation.x;
                        gridY = t.xyGridLocation.y;
                        t.moveMapGridLocation(new GridPoint(mapX + xmove, mapY + ymove));
                        t.xyGridLocation = new Point(newxy.x + gridX, newxy.y + gridY);
                    }
                }
            }
        }
    }

    public Heading getHeadingToLocation(Point destination) {
        int xd = destination.x;
        int yd = destination.y;
        int x = this.getRelativePosition().x;
        int y = this.getRelativePosition().y;
        // Result is in relative-position units, not normalised, so its length is the distance to
        // the destination.
        return new Heading(xd - x, yd - y);
    }

    public Heading getHeadingToGridSquare(GridPoint destination) {
        int xd = destination.getX();
        int yd = destination.getY();
        int x = this.getGridPoint().getX();
        int y = this.getGridPoint().getY();
        // Result is in whole map squares, from this entity's grid point to the destination square.
        return new Heading(xd - x, yd - y);
    }

    // Moves a ship entity, bouncing off blocking squares; returns true if the move was handled here.
    public boolean checkForShipCollisionWithTerrain(Point newxy) {
        // For any ship this returns true even when nothing was hit, which tells moveXYLocation
        // that the move is done.
        boolean collided = false;
        if (this.isShip) {
            int maxloc = this.map.getGridSize();
            int xmove = 0;
            int ymove = 0;
            int gridX = this.xyGridLocation.x;
            int gridY = this.xyGridLocation.y;
            int mapX = this.mapGridLocation.getX();
            int mapY = this.mapGridLocation.getY();
            if (newxy.x > 0) { //moving right
                if (newxy.x + gridX > maxloc) { //if moving would cause it to go off the grid square...
                    // Ships are stopped by ship-blocking and general blocking squares.
                    // Player-blocking squares stop only the player.
                    if (this.map.checkSquareForBlocksShips(new GridPoint(mapX + 1, mapY)) || this.map.checkSquareForBlock(new GridPoint(mapX + 1, mapY)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX + 1, mapY)))) { //if adjacent square blocks it
                        // explodesOnImpact is never consulted here, so ships only bounce off
                        // terrain: halved speed and a mirrored heading component.
                        if (this.isBlockedByTerrain) {
                            newxy.x = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(-1 * this.velocityHeading.getX(), this.velocityHeading.getY());
                        }
                    } else { // ship moves perfectly - no terrain in the way
                        xmove++; //this sqr ->+1
                        newxy.x -= maxloc;
                    }
                }
            } else if (newxy.x < 0) {
                if (newxy.x + gridX < 0) { //moving left
                    if (this.map.checkSquareForBlocksShips(new GridPoint(mapX - 1, mapY)) || this.map.checkSquareForBlock(new GridPoint(mapX - 1, mapY)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX - 1, mapY)))) {
                        if (this.isBlockedByTerrain) {
                            newxy.x = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(-1 * this.velocityHeading.getX(), this.velocityHeading.getY());
                        }
                    } else {
                        xmove--; //this sqr ->-1
                        newxy.x += maxloc;
                    }
                }
            }
            if (newxy.y < 0) { //y
                if (newxy.y + gridY < 0) { //moving up
                    if (this.map.checkSquareForBlocksShips(new GridPoint(mapX, mapY - 1)) || this.map.checkSquareForBlock(new GridPoint(mapX, mapY - 1)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX, mapY - 1)))) {
                        if (this.isBlockedByTerrain) {
                            newxy.y = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(this.velocityHeading.getX(), -1 * this.velocityHeading.getY());
                        }
                    } else {
                        ymove--; // this sqr ->-1
                        newxy.y += maxloc;
                    }
                }
            } else if (newxy.y > 0) {
                if (newxy.y + gridY > maxloc) { //moving down
                    if (this.map.checkSquareForBlocksShips(new GridPoint(mapX, mapY + 1)) || this.map.checkSquareForBlock(new GridPoint(mapX, mapY + 1)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX, mapY + 1)))) {
                        if (this.isBlockedByTerrain) {
                            newxy.y = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(this.velocityHeading.getX(), -1 * this.velocityHeading.getY());
                        }
                    } else {
                        ymove++; // this sqr ->+1
                        newxy.y -= maxloc;
                    }
                }
            }
            if (xmove != 0 || ymove != 0) {
                this.moveMapGridLocation(new GridPoint(mapX + xmove, mapY + ymove));
            }
            this.xyGridLocation = new Point(newxy.x + gridX, newxy.y + gridY);
            if (isTurret) {
                for (BasicEntity t: TurretList) {
                    mapX = t.mapGridLocation.getX();
                    mapY = t.mapGridLocation.getY();
                    gridX = t.xyGridLocation.x;
                    gridY = t.xyGridLocation.y;
                    t.moveMapGridLocation(new GridPoint(mapX + xmove, mapY + ymove));
                    t.xyGridLocation = new Point(newxy.x + gridX, newxy.y + gridY);
                }
            }
            // Set unconditionally for ships, whether or not a bounce happened.
            collided = true;
        }
        return collided;
    }

    // Like the ship check, but for non-player ships, which are also blocked by AI-blocking squares.
    public boolean checkForAICollisionWithTerrain(Point newxy) {
        boolean collided = false;
        // Player ships return false here and fall through to checkForShipCollisionWithTerrain.
        if (this.isShip && this.isPlayer == false) {
            int maxloc = this.map.getGridSize();
            int xmove = 0;
            int ymove = 0;
            int gridX = this.xyGridLocation.x;
            int gridY = this.xyGridLocation.y;
            int mapX = this.mapGridLocation.getX();
            int mapY = this.mapGridLocation.getY();
            if (newxy.x > 0) { //moving right
                if (newxy.x + gridX > maxloc) { //if moving would cause it to go off the grid square...
                    // AI-blocking squares are added on top of the ship rules, so they keep AI
                    // ships out without stopping the player.
                    if (this.map.checkSquareForBlocksAI(new GridPoint(mapX + 1, mapY)) || this.map.checkSquareForBlocksShips(new GridPoint(mapX + 1, mapY)) || this.map.checkSquareForBlock(new GridPoint(mapX + 1, mapY)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX + 1, mapY)))) { //if adjacent square blocks it
                        if (this.isBlockedByTerrain) {
                            newxy.x = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(-1 * this.velocityHeading.getX(), this.velocityHeading.getY());
                        }
                    } else {
                        xmove++; //this sqr ->+1
                        newxy.x -= maxloc;
                    }
                }
            } else if (newxy.x < 0) {
                if (newxy.x + gridX < 0) { //moving left
                    if (this.map.checkSquareForBlocksAI(new GridPoint(mapX - 1, mapY)) || this.map.checkSquareForBlocksShips(new GridPoint(mapX - 1, mapY)) || this.map.checkSquareForBlock(new GridPoint(mapX - 1, mapY)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX - 1, mapY)))) {
                        if (this.isBlockedByTerrain) {
                            newxy.x = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(-1 * this.velocityHeading.getX(), this.velocityHeading.getY());
                        }
                    } else {
                        xmove--; //this sqr ->-1
                        newxy.x += maxloc;
                    }
                }
            }
            if (newxy.y < 0) { //y
                if (newxy.y + gridY < 0) { //moving up
                    if (this.map.checkSquareForBlocksAI(new GridPoint(mapX, mapY - 1)) || this.map.checkSquareForBlocksShips(new GridPoint(mapX, mapY - 1)) || this.map.checkSquareForBlock(new GridPoint(mapX, mapY - 1)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX, mapY - 1)))) {
                        if (this.isBlockedByTerrain) {
                            newxy.y = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(this.velocityHeading.getX(), -1 * this.velocityHeading.getY());
                        }
                    } else {
                        ymove--; // this sqr ->-1
                        newxy.y += maxloc;
                    }
                }
            } else if (newxy.y > 0) {
                if (newxy.y + gridY > maxloc) { //moving down
                    if (this.map.checkSquareForBlocksAI(new GridPoint(mapX, mapY + 1)) || this.map.checkSquareForBlocksShips(new GridPoint(mapX, mapY + 1)) || this.map.checkSquareForBlock(new GridPoint(mapX, mapY + 1)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX, mapY + 1)))) {
                        if (this.isBlockedByTerrain) {
                            newxy.y = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(this.velocityHeading.getX(), -1 * this.velocityHeading.getY());
                        }
                    } else {
                        ymove++; // this sqr ->+1
                        newxy.y -= maxloc;
                    }
                }
            }
            if (xmove != 0 || ymove != 0) {
                this.moveMapGridLocation(new GridPoint(mapX + xmove, mapY + ymove));
            }
            this.xyGridLocation = new Point(newxy.x + gridX, newxy.y + gridY);
            if (isTurret) {
                for (BasicEntity t: TurretList) {
                    mapX = t.mapGridLocation.getX();
                    mapY = t.mapGridLocation.getY();
                    gridX = t.xyGridLocation.x;
                    gridY = t.xyGridLocation.y;
                    t.moveMapGridLocation(new GridPoint(mapX + xmove, mapY + ymove));
                    t.xyGridLocation = new Point(newxy.x + gridX, newxy.y + gridY);
                }
            }
            collided = true;
        }
        return collided;
    }

    public void setSpritesheet(String newSheet) {
        // Frame covers the whole bitmap. The centre uses integer division, so a 65-wide sheet
        // gives xCenter 32.
        this.spritesheet = this.loadBitmap(newSheet);
        this.width = this.spritesheet.getWidth();
        this.height = this.spritesheet.getHeight();
        this.xCenter = width / 2;
        this.yCenter = height / 2;
        this.frame = new Rect(0, 0, width, height);
    }

    public void setHeading(Heading newHeading) {
        // Copies the values into the existing heading object and refreshes the frame, so the
        // caller's Heading is never kept.
        this.heading.setHeading(newHeading);
        updateFrame();
    }

    public void setVelocityHeading(Heading newHeading) {
        // Stores the caller's object itself. Later bounces call setHeading on it, which changes
        // that shared object too.
        this.velocityHeading = newHeading;
    }

    public void setVelocity(float newVel) {
        this.velocity = newVel;
    }

    public void setTargetHeading(Heading newHeading) {
        this.targetHeading = newHeading;
    }

    public void setEmitsTrail(boolean newEmitsTrail) {
        this.emitsTrail = newEmitsTrail;
    }

    public void setX(int newx) {
        this.xyGridLocation.x = newx;
    }

    public void setY(int newy) {
        this.xyGridLocation.y = newy;
    }

    public void setAlpha(int newAlpha) {
        this.alpha = newAlpha;
    }

    public void sendSpawnSignal() {
        // Only spawners react to the signal. For every other type the call does nothing.
        if (this.entityType.equals("ship_spawner")) {
            spawnSignalRecieved = true;
        }
    }

    /// decision actions
    private void actionTransitionToCircleTarget(int direction) {
        // Steers by setting targetHeading only. velocityHeading is left for actionCircleTarget to
        // change.
        updateTarget();
        if (this.targetEntity != null) {
            float thisy = this.getRelativePosition().y;
            float thisx = this.getRelativePosition().x;
            float targety = this.targetEntity.getRelativePosition().y;
            float targetx = this.targetEntity.getRelativePosition().x;
            Heading hToTarget = new Heading(targetx - thisx, targety - thisy);

            // targetVH and hToTarget are the same Heading object. addAngle on either one turns the
            // heading read through both names.
            Heading targetVH = hToTarget;
            // Direction 0 turns by +80 and direction 1 by -80. Any other value leaves the heading
            // pointing straight at the target.
            if (direction == 0) {
                targetVH.addAngle(80);
                if (hToTarget.angleBtwHeadings(targetVH) > 0) {
                    hToTarget.addAngle(5);
                }
            } else if (direction == 1) {
                targetVH.addAngle(-80);
                if (hToTarget.angleBtwHeadings(targetVH) < 0) {
                    hToTarget.addAngle(-5);
                }
            }
            targetHeading = hToTarget;
        }
    }

    private void actionCircleTarget(int direction) {
        updateTarget();
        if (this.targetEntity != null) {
            // Thrust is only switched off here, once speed reaches half of maxSpeed. Nothing in
            // this method switches it back on.
            if (this.velocity >= this.maxSpeed / 2) {
                thrustActive = false;
            }
            float thisy = this.getRelativePosition().y;
            float thisx = this.getRelativePosition().x;
            float targety = this.targetEntity.getRelativePosition().y;
            float targetx = this.targetEntity.getRelativePosition().x;
            Heading hToTarget = new Heading(targetx - thisx, targety - thisy);

            Heading targetVH = hToTarget;
            if (direction == 0) {
                targetVH.addAngle(80);
                if (hToTarget.angleBtwHeadings(targetVH) > 0) {
                    hToTarget.addAngle(5);
                }

            } else if (direction == 1) {
                targetVH.addAngle(-80);
                if (hToTarget.angleBtwHeadings(targetVH) < 0) {
                    hToTarget.addAngle(-5);
                }
            }
            // Unlike the transition step, this writes velocityHeading directly, so the direction
            // of travel changes at once.
            velocityHeading = hToTarget;
        }
    }

    private void actionKeepDistanceFromTarget() {
        updateTarget();
        if (this.targetEntity != null) {
            float thisy = this.getRelativePosition().y;
            float thisx = this.getRelativePosition().x;
            float targety = this.targetEntity.getRelativePosition().y;
            float targetx = this.targetEntity.getRelativePosition().x;
            // The threshold uses integer division on the target's width. Own width 64 and target
            // width 100 give 64+25=89. Beyond that distance nothing is changed, and thrust stays
            // in whatever state it had.
            if (getDistanceToTarget() < this.getWidth() + (this.targetEntity.getWidth() / 4)) {
                // too close: thrust directly away from the target
                Heading newHeading = new Heading(thisx - targetx, thisy - targety);
                // The heading points from the target to this entity, so thrusting along it
                // increases the distance.
                thrustActive = true;
                setTargetHeading(newHeading);
            }
        }
    }

}
